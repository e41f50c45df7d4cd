package app.oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * object identifiers for the edwards curves
 * <p>
 * <code>
 * id-X25519    OBJECT IDENTIFIER ::= { 1 3 101 110 }<br>
 * id-X448      OBJECT IDENTIFIER ::= { 1 3 101 111 }<br>
 * id-Ed25519   OBJECT IDENTIFIER ::= { 1 3 101 112 }<br>
 * id-Ed448     OBJECT IDENTIFIER ::= { 1 3 101 113 }<br>
 * </code>
 */
public interface EdwardsCurveOids {

    /**
     * Base arc of the Edwards curve OIDs<br>
     * <code>{ 1 3 101 }</code>
     */
    ASN1ObjectIdentifier EDWARDS_OID = new ASN1ObjectIdentifier("1.3.101");

    /**
     * id-X25519 OBJECT IDENTIFIER ::= { EDWARDS_OID 110 }
     */
    ASN1ObjectIdentifier X25519_OID = EDWARDS_OID.branch("110").intern();

    /**
     * id-X448 OBJECT IDENTIFIER ::= { EDWARDS_OID 111 }
     */
    ASN1ObjectIdentifier X448_OID = EDWARDS_OID.branch("111").intern();

    /**
     * id-Ed25519 OBJECT IDENTIFIER ::= { EDWARDS_OID 112 }
     */
    ASN1ObjectIdentifier ED25519_OID = EDWARDS_OID.branch("112").intern();

    /**
     * id-Ed448 OBJECT IDENTIFIER ::= { EDWARDS_OID 113 }
     */
    ASN1ObjectIdentifier ED448_OID = EDWARDS_OID.branch("113").intern();

}
