package rub.perso;

/**
 * What SupportComponentFactory.getPersoFactoryInstance returns; the native library creates it.
 */
public interface PersoFactory {
}
