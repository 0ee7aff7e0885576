/*
 * Caches one Shader per size and, in i, sets it on od together with the fixed colour jI.b and the
 * requested alpha; subclasses only supply createShader.
 */
package app.core;

import android.graphics.Shader;

import app.core.Lc;
import app.core.NJ1;
import app.core.Od;
import app.core.Pm2;
import app.core.jI;
import app.core.yR0;

public abstract class ShaderBrush extends NJ1 {
   public Shader cachedShader;
   // Sentinel meaning no shader has been built for any size yet
   public long cachedSize = 9205357640488583168L;

   public abstract Shader createShader(long size);

   @Override
   public final void i(float alpha, long size, Od od) {
      Shader shader = this.cachedShader;
      // Rebuilds when nothing is cached or Pm2.a says the cached size differs; when Pm2.e holds
      // for size, the cache goes back to the sentinel and null is set.
      if (shader == null || !Pm2.a(this.cachedSize, size)) {
         if (Pm2.e(size)) {
            shader = null;
            this.cachedShader = null;
            this.cachedSize = 9205357640488583168L;
         } else {
            shader = this.createShader(size);
            this.cachedShader = shader;
            this.cachedSize = size;
         }
      }

      long currentColor = Lc.e(od.a.getColor());
      long targetColor = jI.b;
      if (!jI.d(currentColor, targetColor)) {
         od.e(targetColor);
      }

      if (!yR0.n(od.c, shader)) {
         od.h(shader);
      }

      // Alpha is compared as getAlpha()/255, so getAlpha() 255 with alpha 1.0 makes no call.
      if (od.a.getAlpha() / 255.0F != alpha) {
         od.c(alpha);
      }
   }
}
