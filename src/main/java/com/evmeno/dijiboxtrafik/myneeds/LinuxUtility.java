package com.evmeno.dijiboxtrafik.myneeds;

public class LinuxUtility {
    /**
     * Calculates the used memory size from the runtime's total and free memory.
     * @return the used memory size of the runtime in bytes, or -1 on failure
     */
    public static long getUsedMemorySize() {
        long freeSize = 0L;
        long totalSize = 0L;
        long usedSize = -1L;
        try {
            Runtime info = Runtime.getRuntime();
            freeSize = info.freeMemory();
            totalSize = info.totalMemory();
            usedSize = totalSize - freeSize;
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return usedSize;
    }

    /**
     * Call {@link #getUsedMemorySize()} and convert from byte to mb.
     * @return the used memory size of the runtime
     */
    public static int getUsedMemoryMegabytes() {
        long usedMemo = getUsedMemorySize()/1000000L;
        return (int) usedMemo;
    }
}
