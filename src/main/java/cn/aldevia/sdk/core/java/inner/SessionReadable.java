/*
 * Read-only view of a session: its id and validity, secret key, the DH parameters G and P, the app
 * key pair and the device public key.
 */
package cn.aldevia.sdk.core.java.inner;

public interface SessionReadable {
	String getSessionId();

	boolean isSessionIdValid();

	byte[] getSessionSecretKey();

	boolean isSessionValid();

	byte getDHParamG();

	byte[] getDHParamP();

	byte[] getAppSessionPriKey();

	byte[] getAppSessionPubKey();

	byte[] getDevSessionPubKey();
}
