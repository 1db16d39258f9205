package ballerina.crypto._2.frames;

import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * The locals that private_public_key.decodeRsaPrivateKeyFromKeyStore saves when its strand yields; the next entry
 * restores them.
 */
public class $frame$decodeRsaPrivateKeyFromKeyStore {

    public Object _0;
    public MapValue _1;
    public BString _2;
    public BString _3;
    public BMap $_param_jobject_var0_$;
    public BString $_param_jobject_var1_$;
    public BString $_param_jobject_var2_$;
    public Object $_ret_jobject_var_$;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
