/*
 * Singleton that hands out one shared Encryptor and one instance of each KeyExchange
 * implementation, chosen by a type byte. The Holder class creates the instance lazily and
 * thread-safely on the first getInstance call.
 */
package cn.aldevia.sdk.core.java.encrypt;

public final class EncryptManager {
    public static final Encryptor encryptor = new DefaultEncryptor();

    private KeyExchange simpleDh = new SimpleDH();
    private KeyExchange javaDh = new JavaDhKeyExchange();

    public static EncryptManager getInstance() {
        return Holder.instance;
    }

    EncryptManager() {
    }

    /**
     * Any type other than dhType falls back to SimpleDH; for example, 0x05 returns simpleDh.
     */
    public KeyExchange getKeyExchange(byte type) {
        switch (type) {
            case KeyExchange.simpleDhType:
                return simpleDh;
            case KeyExchange.dhType:
                return javaDh;
            default:
                return simpleDh;
        }
    }

    private static class Holder {
        private static final EncryptManager instance = new EncryptManager();
    }
}
