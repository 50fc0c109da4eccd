/*
 * Runs TaskCaller jobs on a fixed-size thread pool. For jobs submitted through run, it keeps their
 * futures in submission order so getResultAllSync can later block on each one, gather the results,
 * log a summary and optionally export a tab-separated report. Callers submit with run or
 * runAndForget, poll with getTotalTaskCount and getProgressTaskCount, then finish with
 * getResultAllSync. That call shuts the pool down, so every later submission is rejected.
 * startDateTime is fixed at construction and is the base for the elapsed seconds in the summary
 * log.
 */
package com.lansabex.wallbrain.utils;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskQueue {

    private static final Logger log = LoggerFactory.getLogger(TaskQueue.class);

    private final ExecutorService executor;
    private final String taskName;

	/**
	 * Holds futures from run only, not from runAndForget, in submission order. Entries are never
	 * removed, so the counts and getResultAllSync cover every task ever queued through run.
	 */
	private final ConcurrentLinkedQueue<Future<TaskResult>> resultQueues = new ConcurrentLinkedQueue<>();

	/**
	 * The summary log measures whole seconds from this instant to the end of getResultAllSync, so
	 * time spent before the first submission is included.
	 */
	private final DateTime startDateTime;
	   
    /**
     * Outcome of one task. isSuccess stays false unless the task's run sets it, and result holds
     * either the task's own text or the exception message.
     */
    @Data
    public static class TaskResult {
        public String taskId;
        public String result;
        public boolean isSuccess;
    }

	/**
	 * Equality and hash use only id, so two records with the same id but different counts compare
	 * equal. doneCount is the only field that is not final, so it is the only one Lombok gives a
	 * setter.
	 */
	@Data
	@EqualsAndHashCode(of = { "id" })
	@ToString
    public static class TaskProgress {
    	final String id;
    	final int totalCount;
    	int doneCount;
    	
    	public TaskProgress(String id, int totalCount) {
    		this.id = id;
    		this.totalCount = totalCount;
    	}
    	
    	public TaskProgress(String id, int totalCount, int doneCount) {
    		this.id = id;
    		this.totalCount = totalCount;
    		this.doneCount = doneCount;
    	}
    	
    	public static TaskProgress defaultTaskProgress() {
    		return new TaskProgress("default", 0, 0);
    	}
    	
    }

	/**
	 * Uses a pool of 10 threads.
	 */
	public TaskQueue(String taskName) {
		this(taskName, 10);
	}
    
    public TaskQueue(String taskName, int poolMax) {
        this.taskName = taskName;
        this.startDateTime = DateTime.now();
        // At most poolMax tasks run at once and extra submissions wait in the executor's queue.
        // poolMax must be positive or Executors throws IllegalArgumentException.
        this.executor = Executors.newFixedThreadPool(poolMax);
    }

    public String getTaskName() {
        return taskName;
    }

    /**
     * Subclasses implement run and set isSuccess themselves. call never rethrows, so an exception
     * inside run becomes a failed TaskResult rather than an ExecutionException on the future.
     */
    public static abstract class TaskCaller implements Callable<TaskResult> {
        protected final String taskId;
        /**
         * Created once per caller instance and filled in and returned by call.
         */
        protected final TaskResult result = new TaskResult();

        public TaskCaller(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskQueueName() {
            return "default";
        }

        @Override
        public TaskResult call() throws Exception {
            result.taskId = taskId;
            // Reset before run so that a task which throws, or never sets the flag, is reported as
            // failed.
            result.isSuccess = false;
            try {
                run(result);
            } catch (Exception e) {
                log.error("task : {} has excetpion ", taskId, e);
                // Replaces any text run had set; the value may be null if the exception carries no
                // message.
                result.result = e.getMessage();
            }
            return result;
        }

        public abstract void run(TaskResult taskResult);
    }

    /**
     * Rejects submissions once the pool is shut down, including any time after getResultAllSync.
     */
    public void run(TaskCaller caller) {
        if (executor.isShutdown()) {
            throw new IllegalStateException("already shutdown taskQueue");
        }
        Future<TaskResult> result = executor.submit(caller);
        resultQueues.add(result);
    }

    /**
     * The future is dropped, so this task is never counted, collected or included in the summary.
     */
    public void runAndForget(TaskCaller caller) {
        if (executor.isShutdown()) {
            throw new IllegalStateException("already shutdown taskQueue");
        }
        executor.submit(caller);
    }

    public void shutdown() {
        executor.shutdown();
    }

    public int getTotalTaskCount() {
        return resultQueues.size();
    }

    /**
     * Counts queued futures not yet done; for example, 5 submitted with 3 finished gives 2.
     */
    public int getProgressTaskCount() {
        int count = 0;
        for (Future<TaskResult> result : resultQueues) {
            if (!result.isDone())
                ++count;
        }
        return count;
    }

    public List<TaskResult> getResultAllSync() {
    	return getResultAllSync(false);
    }
    
    /**
     * Waits on each future in submission order. Each report row is index, taskId, isSuccess and
     * result joined by tabs and ended with CRLF. For example, task A returning "ok" and task B
     * throwing "boom" give "1\tA\ttrue\tok" and "2\tB\tfalse\tboom" with failCount 1. The returned
     * list holds only results that were obtained.
     */
    public List<TaskResult> getResultAllSync(boolean writeResultCsv) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        int failCount = 0;
        List<TaskResult> returnResults = Lists.newArrayList();
        String delimiter = "\t";
        for (Future<TaskResult> result : resultQueues) {
            ++index;
            try {
                TaskResult taskResult = result.get();
                sb.append(index);
                sb.append(delimiter);
                sb.append(taskResult.taskId);
                sb.append(delimiter);
                sb.append(taskResult.isSuccess);
                sb.append(delimiter);
                sb.append(taskResult.result);
                returnResults.add(taskResult);
                if (!taskResult.isSuccess)
                    ++failCount;
            } catch (InterruptedException e) {
            	// A future that could not be read still counts as failed and gets an empty CRLF
            	// row, so the row indexes stay aligned with submission order.
            	++failCount;
                log.error("result get error : {}", e);
                // Restores the interrupt flag so the caller can still see the interruption after
                // this method returns.
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
            	++failCount;
                log.error("result get error : {}", e);
            }
            sb.append("\r\n");
        }

        // Lets running and queued tasks finish but stops new ones; from here on run and
        // runAndForget throw IllegalStateException.
        executor.shutdown();

		if (writeResultCsv) {
			try {
				// For example, taskName "daily" writes "daily.result.csv". A write error is only
				// logged and does not affect the returned list.
				CsvExporter.writeToFile(sb.toString(), taskName + ".result.csv");
			} catch (IOException e) {
				log.error("taskName : {} result write error : {}", taskName, e);
			}
		}

        // index equals the number of futures walked, which is the total reported.
        log.info("task : {} total tasks : {}, fail tasks : {}, elapsedTime : {} sec", taskName, index, failCount, new Duration(startDateTime, DateTime.now()).getStandardSeconds());
        return returnResults;
    }
}
