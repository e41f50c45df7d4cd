/*
 * Converts one input value into another by a conversion picked once, at construction, from the
 * integer kind, so a single Function type can stand in for many unrelated conversions. Each call
 * casts its argument to the type its kind expects, so a caller must pair each kind with a matching
 * input.
 */
package app.data.mapping;

import key.attestation.Asn1Converters;
import key.attestation.Asn1Values;

import com.google.common.collect.B0_2;
import com.google.common.collect.F_2;
import com.google.common.collect.I0_2;
import com.google.common.collect.J0_2;
import com.google.common.collect.K0_2;
import com.google.common.collect.S0_2;
import com.google.common.collect.T0_2;
import com.google.common.collect.U0_2;
import com.google.common.collect.V0_2;
import com.google.common.collect.X0_2;
import com.google.common.collect.Y0_2;
import com.google.common.collect.a2_2;
import com.google.common.collect.e1_2;
import com.google.common.collect.w1_2;
import com.calderex.phoneposapi.personalisationapi.data.OtpServiceType;

import eu.elnerex.mapi.core.api.response.result.privateData.ProcessingUnit;
import eu.elnerex.mapi.core.payment.CardCircuit;

import java.time.Duration;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TreeMap;
import java.util.function.Function;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.p_2;
import org.bouncycastle.asn1.t_2;

public final class ValueMapper implements Function {

    /**
     * Set at construction and never changed; values 0 to 28 select a named case, and every other
     * value, negatives included, falls to the CardCircuit case.
     */
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg1) {
        // A mismatched argument type throws ClassCastException, and a null argument to an unboxing
        // case such as 2, 6 or 7 throws NullPointerException.
        return switch (kind) { 
            case 0 -> ((OtpServiceType) arg1).name();
            case 1 -> Asn1Values.readInt((ASN1Primitive) arg1);
            // Whole seconds widen to long, so an input of 90 yields a Duration of one minute
            // thirty seconds.
            case 2 -> Duration.ofSeconds((Integer) arg1);
            case 3 -> ((t_2) arg1).N();
            case 4 -> Asn1Converters.fromAsn1((p_2) arg1);
            case 5 -> Asn1Converters.fromLong((Long) arg1);
            case 6 -> Instant.ofEpochMilli((Long) arg1);
            // Counts set bits, so 11 (binary 1011) yields 3, and since the sign bit counts too, -1
            // yields 32.
            case 7 -> Integer.bitCount((Integer) arg1);
            case 8 -> ((B0_2.a_2) arg1).d();
            case 9 -> ((F_2.b_2) arg1).c();
            case 10 -> ((T0_2.d_2) arg1).d();
            case 11 -> ((I0_2.a_2) arg1).e();
            case 12 -> ((U0_2.a_2) arg1).e();
            case 13 -> J0_2.Z((e1_2) arg1);
            case 14 -> F_2.k((w1_2) arg1);
            case 15 -> V0_2.Z((a2_2) arg1);
            case 16 -> X0_2.Y0((TreeMap) arg1);
            case 17 -> ((F_2.a_2) arg1).c();
            case 18 -> ((S0_2.c_2) arg1).a();
            case 19 -> ((K0_2.b_2) arg1).d();
            case 20 -> ((Y0_2.a_2) arg1).e();
            case 21 -> ((J0_2.a_2) arg1).a();
            case 22 -> ((V0_2.a_2) arg1).a();
            case 23 -> K0_2.h((LinkedHashMap) arg1);
            case 24 -> ((X0_2.b_2) arg1).d();
            case 25 -> Locale.forLanguageTag((String) arg1);
            case 26 -> ((ProcessingUnit) arg1).processingUnitNumber();
            case 27 -> ((ProcessingUnit) arg1).processingUnitName();
            case 28 -> ((StackTraceElement) arg1).toString();
            default -> ((CardCircuit) arg1).name();
        };
    }
}
