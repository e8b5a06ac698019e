package oracle.install.commons.util.message;

/**
 * A printable block: a title over some text.
 */
public class Content {

  private String title;
  private final String text;

  public Content(String text) {
    this.text = text;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Without a title only the text is returned. With one, the title sits on its own line above the
   * text.
   */
  public String getContent() {
    return title == null ? text : title + "\n" + text;
  }
}
