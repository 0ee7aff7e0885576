/*
 * Creates CipherVariant objects for a key, choosing the variant's last argument from the id fixed
 * at construction.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class AesEngineFactory extends CipherFactoryBase {
    public final int id;

    public AesEngineFactory(int i, byte[] key) throws GeneralSecurityException {
        super(key);
        this.id = i;
    }

    @Override
    public final CipherCore newCipher(int i, byte[] key)
            throws InvalidKeyException {
        // Id 0 gives flag 0, and every other id, negatives included, gives 1.
        switch (this.id) {
            case 0:
                return new CipherVariant(key, i, 0);
            default:
                return new CipherVariant(key, i, 1);
        }
    }
}
