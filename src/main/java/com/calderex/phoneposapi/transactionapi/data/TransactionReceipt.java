/*
 * Carries one receipt: formatted text lines, signature bytes, a logo, a barcode and a printing
 * flag. Lombok supplies the constructors, builder, setters and equality. The hand-written getters
 * replace Lombok's, so callers get a read-only list view and a copy of the signature, and the
 * deprecated unprefixed accessors just forward to them.
 */
package com.calderex.phoneposapi.transactionapi.data;

import eu.elnerex.mapi.core.payment.TextLine;
import eu.elnerex.mapi.core.payment.receipt.Barcode;
import eu.elnerex.mapi.core.payment.receipt.Logo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder(setterPrefix = "with")
@Data
public class TransactionReceipt {

  private List<TextLine> formattedTextLines;

  private byte[] signature;

  private Logo logo;

  private Barcode barcode;

  private Boolean printingRequired;


  /**
   * Leaves logo, barcode and printingRequired null.
   */
  public TransactionReceipt(List<TextLine> formattedTextLines, byte[] signature) {
    this.formattedTextLines = formattedTextLines;
    this.signature = signature;
  }

  /**
   * Throws NullPointerException when formattedTextLines is null, unlike getFormattedTextLines,
   * which returns null.
   */
  public List<String> getPlainTextLines() {
    return formattedTextLines.stream()
        .map(TextLine::text)
        .collect(Collectors.toList());
  }

  @Deprecated
  public List<String> plainTextLines() {
    return getPlainTextLines();
  }

  public byte[] getSignature() {
    if (signature == null) {
      return null;
    }

    return Arrays.copyOf(signature, signature.length);
  }

  @Deprecated
  public byte[] signature() {
    return getSignature();
  }

  public List<TextLine> getFormattedTextLines() {
    if (formattedTextLines != null) {
      return Collections.unmodifiableList(formattedTextLines);
    }
    return null;
  }

  @Deprecated
  public List<TextLine> formattedTextLines() {
    return getFormattedTextLines();
  }


  /**
   * Shows only the plain text lines and the signature bytes, so it also fails when the lines are
   * null.
   */
  @Override
  public String toString() {
    return "PaymentReceipt{" +
        "lines=" + getPlainTextLines() +
        ", customerSignature=" + Arrays.toString(signature) +
        '}';
  }
}
