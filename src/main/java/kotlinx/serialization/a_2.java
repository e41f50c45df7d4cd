/*
 * Marker interface that adds nothing beyond the serializers module accessor of h_2.
 */
package kotlinx.serialization;

public interface a_2 extends h_2 {
}
