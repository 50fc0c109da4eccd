/*
 * Runs three tasks through a TaskQueue, one of them throwing. Checks that getResultAllSync returns
 * every result in submission order, records the exception message as a failed result, and writes a
 * tab-separated result file named after the queue; afterwards the queue refuses new tasks.
 */
package com.lansabex.wallbrain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TaskQueueTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a task that either throws or fills in its result from the id passed to the TaskCaller
     * constructor.
     */
    private static TaskQueue.TaskCaller task(String id, final boolean fail) {
        return new TaskQueue.TaskCaller(id) {
            @Override
            public void run(TaskQueue.TaskResult taskResult) {
                if (fail) {
                    throw new IllegalStateException("boom");
                }
                taskResult.result = "done " + taskId;
                taskResult.isSuccess = true;
            }
        };
    }

    @Test
    public void collectsResultsInOrderAndWritesResultFile() throws Exception {
        String name = new File(tmp.getRoot(), "queue").getPath();
        TaskQueue queue = new TaskQueue(name, 2);
        queue.run(task("t1", false));
        queue.run(task("t2", true));
        queue.run(task("t3", false));

        List<TaskQueue.TaskResult> results = queue.getResultAllSync(true);

        assertEquals(3, results.size());
        assertEquals("t2", results.get(1).taskId);
        assertEquals(false, results.get(1).isSuccess);
        assertEquals("boom", results.get(1).result);
        assertEquals(true, results.get(2).isSuccess);
        // Each line holds the 1-based sequence number, task id, success flag and result, separated
        // by tabs and ended by CRLF; the file name is the queue name plus .result.csv.
        assertEquals("1\tt1\ttrue\tdone t1\r\n2\tt2\tfalse\tboom\r\n3\tt3\ttrue\tdone t3\r\n",
                new String(Files.readAllBytes(new File(name + ".result.csv").toPath()), "UTF-8"));
        try {
            queue.run(task("t4", false));
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
