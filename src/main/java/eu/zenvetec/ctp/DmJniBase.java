/*
 * Empty base class with no fields or methods.
 */
package eu.zenvetec.ctp;

public class DmJniBase
{
}
