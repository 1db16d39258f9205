/*
 * Data holder only, with public fields and no methods; the two ArrayValue locals and the MapValue
 * local each have a matching slot typed by the API interface, BArray or BMap.
 */
package ballerina.crypto._2.frames;

import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * The locals that sign_verify.verifyRsaSha384Signature saves when its strand yields; the next entry
 * restores them.
 */
public class $frame$verifyRsaSha384Signature {

    public Object _0;
    public ArrayValue _1;
    public ArrayValue _2;
    public MapValue _3;
    public BArray $_param_jobject_var0_$;
    public BArray $_param_jobject_var1_$;
    public BMap $_param_jobject_var2_$;
    public Object $_ret_jobject_var_$;
    /**
     * Fields keep Java defaults until set, so a fresh frame has state 0 and null strings.
     */
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
