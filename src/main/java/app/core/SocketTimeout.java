/*
 * Okio async timeout for a socket. When the deadline passes, timedOut closes the socket, which
 * makes blocked reads and writes on it fail. newTimeoutException turns that failure into a
 * SocketTimeoutException with the original as cause.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import okio.Okio;
import okio.AsyncTimeout;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketTimeout extends AsyncTimeout {
   public final Socket socket;

   public SocketTimeout(Socket socket) {
      super();
      Intrinsics.checkNotNullParameter(socket, "socket");
      this.socket = socket;
   }

   @Override
   public final IOException newTimeoutException(IOException cause) {
      // The message is always "timeout"; a null cause leaves the cause unset.
      SocketTimeoutException exception = new SocketTimeoutException("timeout");
      if (cause != null) {
         exception.initCause((Throwable)cause);
      }

      return exception;
   }

   @Override
   public final void timedOut() {
      Logger logger;
      String message;
      try {
         // Any Exception from close is only logged at WARNING, so a failed close never propagates
         // out of timedOut.
         this.socket.close();
      } catch (AssertionError error) {
         // Only the known getsockname failure on Android is swallowed
         if (!Okio.isAndroidGetsocknameError(error)) {
            throw error;
         }

         logger = IoLogHolder.logger;
         message = "Failed to close timed out socket " + this.socket;
         logger.log(Level.WARNING, message, error);
      } catch (Exception exception) {
         logger = IoLogHolder.logger;
         message = "Failed to close timed out socket " + this.socket;
         logger.log(Level.WARNING, message, exception);
      }

   }
}
