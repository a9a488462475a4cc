// Stand-in for the game's thread (not the game's code): scheduled tasks wait here until the game loop runs them.
package standin;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;

import net.minecraft.util.IThreadListener;

public class GameThread implements IThreadListener {
    private final Queue<ListenableFutureTask<Object>> tasks = new ConcurrentLinkedQueue<>();

    @Override
    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
        // The task is queued even when called on the game thread, where Minecraft runs it at once.
        ListenableFutureTask<Object> task = ListenableFutureTask.create(runnableToSchedule, null);
        tasks.add(task);
        return task;
    }

    public void runTasks() {
        for (ListenableFutureTask<Object> task = tasks.poll(); task != null; task = tasks.poll()) {
            task.run();
            try {
                task.get();
            } catch (InterruptedException | ExecutionException exception) {
                exception.printStackTrace();
            }
        }
    }
}
