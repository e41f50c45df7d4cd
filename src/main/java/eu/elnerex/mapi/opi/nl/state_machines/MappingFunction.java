/*
 * Turns one input value into one output value, with the mapping chosen by an integer selector
 * fixed when the instance is built. This lets a single Function class stand in for many small
 * lambdas, for example in stream map calls. Each apply call casts its argument to the type its
 * branch expects, so passing the wrong type for the selector fails with a ClassCastException.
 * Selectors 0 to 28 have their own branch, and every other value, negative ones included, falls to
 * the default branch.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.payment.AuthorisationResponse;
import eu.elnerex.mapi.core.terminal.TerminalDisplayText;
import eu.elnerex.mapi.opi.nl.state_machines.SaleStateMachine.SaleOpiNlStateMachine;
import eu.elnerex.mapi.opi.nl.transfer_objects.OriginalHeader;
import eu.elnerex.mapi.opi.nl.transfer_objects.PreAuthorisationRecord;
import eu.elnerex.mapi.opi.nl.transfer_objects.Tender;
import eu.elnerex.mapi.opi.nl.transfer_objects.TerminalResponse;

import hidden.org.apache.commons.io.FileUtils;
import hidden.org.apache.commons.lang3.concurrent.UncheckedFuture;
import hidden.org.apache.commons.lang3.reflect.MethodUtils;
import hidden.org.apache.commons.lang3.text.StrBuilder;
import hidden.org.apache.commons.lang3.tuple.Pair;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Stream;

// Shared mapping function; the selector picks which mapping is applied.
public final class MappingFunction implements Function {
  /**
   * Set once in the constructor and read on every apply call, so an instance always performs the
   * same mapping.
   */
  public final int selector;

  public MappingFunction(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object apply(Object obj) {
    // Each branch returns at once, so exactly one mapping runs per call.
    switch(selector) {
      case 0:
        return ((AuthorisationResponse) obj).cardCircuit();
      case 1:
        return ((TerminalResponse) obj).terminalId();
      case 2:
        return ((AuthorisationResponse) obj).maskedCardNumber();
      case 3:
        return ((OriginalHeader) obj).requestId();
      case 4:
        return ((AuthorisationResponse) obj).acquirerBatch();
      case 5:
        return ((AuthorisationResponse) obj).timestamp();
      case 6:
        return ((TerminalResponse) obj).stan();
      case 7:
        return ((OriginalHeader) obj).workstationId();
      case 8:
        return ((Tender) obj).authorisationResponse();
      case 9:
        return ((AuthorisationResponse) obj).token();
      case 10:
        return PreAuthorisationStateMachine.toDisplayWindow((TerminalDisplayText) obj);
      case 11:
        return SaleOpiNlStateMachine.toWindow((TerminalDisplayText) obj);
      case 12:
        return StatusStateMachine.toOpenPreAuthorisation((PreAuthorisationRecord) obj);
      case 13:
        return FileUtils.e((String) obj);
      case 14:
        return ((Path) obj).toFile();
      case 15:
        return ((Path) obj).toString();
      case 16:
        return ((Field) obj).getName();
      case 17:
        // Objects.toString yields the text "null" for a null argument instead of throwing.
        return Objects.toString(obj);
      case 18:
        return UncheckedFuture.on((Future) obj);
      case 19:
        return ((Pair<?, ?>) obj).getValue();
      case 20:
        // The key is cast to String, so a non-String key throws, while a null key passes through
        // as null.
        return (String) ((Pair<?, ?>) obj).getKey();
      case 21:
        return MethodUtils.f((Integer) obj);
      case 22:
        // getDeclaredMethods covers only methods declared on this class, not inherited ones, and
        // its Method[] result is the input type case 23 expects.
        return ((Class<?>) obj).getDeclaredMethods();
      case 23:
        return Stream.of((Method[]) obj);
      case 24:
        // String.valueOf gives "null" for a null Class rather than throwing.
        return String.valueOf((Class<?>) obj);
      case 25:
        return ((Method) obj).toString();
      case 26:
        return ((StringBuilder) obj).toString();
      case 27:
        return ((StringJoiner) obj).toString();
      case 28:
        return StrBuilder.e((Integer) obj);
      // Reached for any selector other than 0 to 28, so the argument must then be an Integer.
      default:
        return StrBuilder.d((Integer) obj);
    }
  }
}
