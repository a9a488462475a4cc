// Stand-in for Minecraft 1.12.2 (not the game's code): a side's game thread, which runs scheduled tasks.
package net.minecraft.util;

import com.google.common.util.concurrent.ListenableFuture;

public interface IThreadListener {
    ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule);
}
