<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns stage/shiphomeproperties.xml, <shiphome><property name="N" value="V"/>...</shiphome>,
     into the bean-store raw form of ShiphomeMetadata: its "properties" map. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="/">
    <bean name="shiphome-metadata">
      <property name="properties">
        <xsl:for-each select="/shiphome/property">
          <entry key="{@name}"><xsl:value-of select="@value"/></entry>
        </xsl:for-each>
      </property>
    </bean>
  </xsl:template>
</xsl:stylesheet>
