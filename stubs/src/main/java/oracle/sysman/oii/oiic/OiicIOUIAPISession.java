// A small replacement of the outside installer library's install API (oracle.sysman.oii.oiic) for
// this project: the handle of an open session; it is an OiicInstallAPISession.
package oracle.sysman.oii.oiic;

public interface OiicIOUIAPISession {
}
