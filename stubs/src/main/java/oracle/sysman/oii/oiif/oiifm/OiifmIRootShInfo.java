// A small replacement of the outside installer library (oracle.sysman.oii.oiif.oiifm) for this
// project: a root script to run and the nodes to run it on.
package oracle.sysman.oii.oiif.oiifm;

public interface OiifmIRootShInfo {
  String getRootShLocation();

  String[] getNodeList();
}
