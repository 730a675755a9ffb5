/*
 * Three callbacks CrashHandler queries on each crash: the file text, the target directory, and a
 * file name built from a given section string.
 */
package cn.aldevia.sdk.common.crash;

/**
 * Supplies what {@link CrashHandler} writes into a crash file and where it goes.
 */
public interface CrashInfoProviderable {

    String provideEnvironment();

    String provideCrashFileStoragePath();

    String provideCrashFileName(String fileSecName);
}
