package com.calderex.possupport.interactors.base;

import org.ini4j.Ini;

import calderex_supportcomponents.Loader;

/**
 * <p>
 * <h1 style="text-align: center;">Тонкая Java-обёртка для patch-операций над ini-файлом</h1>
 * <p>Хранит ссылку на ini4j {@link Ini}; вся логика загрузки, миграций и
 * сохранения реализована в native-коде.</p>
 */
public class CalderexIniPatcher {
    /**
     * Nothing in this class assigns this field; only native code fills it, so it is null until
     * that happens.
     */
    public Ini ini;

    static {
        // The library must load before Loader.l and before any native method here is called.
        // Otherwise the first native call throws UnsatisfiedLinkError.
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(1512553363);
    }

    private static native Object[] $calderex_supportcomponents$B61b59efd();

    private static native void $calderex_supportcomponents$E61b59efd(Object p0, Object p1);

    public CalderexIniPatcher() {
        // Начальное состояние полей готовится и применяется в native-коде
        Object[] state = $calderex_supportcomponents$B61b59efd();
        // Order matters: B builds the state and E applies it to this instance. Calling E without
        // the array from B leaves it nothing to apply.
        $calderex_supportcomponents$E61b59efd(this, state);
    }

    /**
     * Читает ini-файл из указанной папки и оборачивает его в ini4j {@link Ini}.
     */
    public native void load(String rootFolder);

    /**
     * {@code true}, если ini уже помечен миграцией 20240607.
     */
    public native boolean is20240607Migrated();

    /**
     * Помечает ini маркером миграции 20240607.
     */
    public native void markWith20240607Migration();

    /**
     * Помечает _свежий_ ini всеми маркерами миграций (без фактической миграции).
     */
    public native void markWithAllMigrationMarkersForFreshIni();

    /**
     * Прогоняет миграцию 20240607, если она ещё не прогнана.
     *
     * @return результат выполнения миграции.
     */
    public native boolean apply20240607MigrationIfNeeded();

    /**
     * Записывает в ini значение AcceptConnection из BuildConfig.
     */
    public native void patchAcceptConnectionFromBuildConfig();

    /**
     * Сериализует ini в строку.
     */
    public native String saveToString();
}
