/*
 * Singleton giving fixed shader settings: a maximum count of three and DECAL tiling, which leaves
 * everything outside the shader's bounds transparent.
 */
package app.core;

import android.graphics.Shader;

public final class ShaderSpec {
    public static final ShaderSpec INSTANCE = new ShaderSpec();

    public final int getMaxCount() {
        return 3;
    }

    public final Shader.TileMode getTileMode() {
        return Shader.TileMode.DECAL;
    }
}
