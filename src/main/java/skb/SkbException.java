/*
 * Exception that carries a numeric SKB result code and builds its message from that code. A static
 * map, filled in the static block when the class loads, holds the text for each ErrorCode.
 * fromResultCode turns a raw code into an ErrorCode through an index returned by a lookup call.
 * messageFor uses that constant to pick the text, falling back to "Unknown error" when no constant
 * or no text is found.
 */
package skb;

import java.util.HashMap;
import java.util.Map;

public class SkbException extends Exception {
   private static final long serialVersionUID = 1L;
   private static Map<ErrorCode, String> errorMessages = new HashMap<>();
   private final int resultCode;

   public SkbException(int resultCode) {
      // The raw code is always appended, so if code 7 maps to no constant the message reads
      // "Unknown error (SKB result code: 7)".
      super(messageFor(resultCode) + " (SKB result code: " + resultCode + ")");
      this.resultCode = resultCode;
   }

   public static ErrorCode fromResultCode(int resultCode) {
      int index = l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException.lebecea0ca27b89e7259575441fbda651d12e42e62bc110a2(resultCode);
      // A lookup result of -1 means the code matched no constant and yields null instead of an
      // array index.
      return index == -1 ? null : ErrorCode.values()[index];
   }

   private static String messageFor(int resultCode) {
      SkbException.ErrorCode errorCode = fromResultCode(resultCode);
      // Null is never put into the map, so unknown codes fail containsKey and get the fallback
      // text.
      return errorMessages.containsKey(errorCode) ? errorMessages.get(errorCode) : "Unknown error";
   }

   public int getResultCode() {
      return this.resultCode;
   }

   /**
    * The declaration order matters, because fromResultCode picks a constant by its position in
    * values().
    */
   public static enum ErrorCode { FAILURE,
      ERROR_INTERNAL,
      ERROR_INVALID_PARAMETERS,
      ERROR_NOT_SUPPORTED,
      ERROR_OUT_OF_RESOURCES,
      ERROR_BUFFER_TOO_SMALL,
      ERROR_INVALID_FORMAT,
      ERROR_ILLEGAL_OPERATION,
      ERROR_INVALID_STATE,
      ERROR_OUT_OF_RANGE,
      ERROR_EVALUATION_EXPIRED,
      ERROR_INVALID_EXPORT_KEY_VERSION,
      ERROR_INVALID_EXPORT_KEY,
      ERROR_AUTHENTICATION_FAILURE
   }
   static {
      errorMessages.put(ErrorCode.FAILURE, "FAILURE");
      errorMessages.put(ErrorCode.ERROR_INTERNAL, "SKB Error: internal");
      errorMessages.put(ErrorCode.ERROR_INVALID_PARAMETERS, "SKB Error: invalid parameters");
      errorMessages.put(ErrorCode.ERROR_NOT_SUPPORTED, "SKB Error: not supported");
      errorMessages.put(ErrorCode.ERROR_OUT_OF_RESOURCES, "SKB Error: out of resources");
      errorMessages.put(ErrorCode.ERROR_BUFFER_TOO_SMALL, "SKB Error: buffer too small");
      errorMessages.put(ErrorCode.ERROR_INVALID_FORMAT, "SKB Error: invalid format");
      errorMessages.put(ErrorCode.ERROR_ILLEGAL_OPERATION, "SKB Error: illegal operation");
      errorMessages.put(ErrorCode.ERROR_INVALID_STATE, "SKB Error: invalid state");
      errorMessages.put(ErrorCode.ERROR_OUT_OF_RANGE, "SKB Error: out of range");
      errorMessages.put(ErrorCode.ERROR_EVALUATION_EXPIRED, "SKB Error: evaluation time has expired");
      errorMessages.put(ErrorCode.ERROR_INVALID_EXPORT_KEY_VERSION, "SKB Error: invalid export key version");
      errorMessages.put(ErrorCode.ERROR_INVALID_EXPORT_KEY, "SKB Error: invalid export key");
      errorMessages.put(ErrorCode.ERROR_AUTHENTICATION_FAILURE, "SKB Error: authentication failed");
   }
}
