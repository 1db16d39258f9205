package ballerina.crypto._2.frames;

import io.ballerina.runtime.api.values.BString;

/**
 * The locals that private_public_key.decodeRsaPublicKeyFromCertFile saves when its strand yields; the next entry
 * restores them.
 */
public class $frame$decodeRsaPublicKeyFromCertFile {

    public Object _0;
    public BString _1;
    public BString $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
