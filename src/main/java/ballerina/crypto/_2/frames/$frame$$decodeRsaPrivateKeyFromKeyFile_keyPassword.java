package ballerina.crypto._2.frames;

import io.ballerina.runtime.api.values.BString;

/**
 * The locals that private_public_key.$decodeRsaPrivateKeyFromKeyFile_keyPassword saves when its strand yields; the next entry
 * restores them.
 */
public class $frame$$decodeRsaPrivateKeyFromKeyFile_keyPassword {

    public Object _0;
    public BString _1;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
