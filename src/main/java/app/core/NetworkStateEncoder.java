/*
 * Firebase object encoder that writes a NetworkConnectionInfo as two named fields, network type
 * then mobile subtype, through the encoder context. One shared stateless instance serves every
 * call.
 */
package app.core;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkStateEncoder implements ObjectEncoder {
    public static final NetworkStateEncoder INSTANCE = new NetworkStateEncoder();
    public static final FieldDescriptor networkTypeKey = FieldDescriptor.of("networkType");
    public static final FieldDescriptor mobileSubtypeKey = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be a NetworkConnectionInfo and the second an
        // ObjectEncoderContext, or the casts throw ClassCastException.
        NetworkConnectionInfo connectionInfo = (NetworkConnectionInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(networkTypeKey, connectionInfo.getNetworkType());
        context.add(mobileSubtypeKey, connectionInfo.getMobileSubtype());
    }
}
