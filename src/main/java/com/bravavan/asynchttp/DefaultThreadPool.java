/*
 * Runs tasks on one static executor shared through a lazily created instance.
 */
package com.bravavan.asynchttp;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 默认线程池
 * 
 */
public class DefaultThreadPool {
	static	ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(15);
	/**
	 * With 20 threads busy and 15 tasks queued, a new task evicts the oldest queued one, which
	 * then never runs.
	 */
	static  AbstractExecutorService executor = new ThreadPoolExecutor(10, 20, 15, TimeUnit.SECONDS, workQueue,new ThreadPoolExecutor.DiscardOldestPolicy() ); 
	
	private static DefaultThreadPool instance = null;
	
	public static DefaultThreadPool getInstance() {
		if (instance == null) {
			instance = new DefaultThreadPool();
		}
		return instance;
	}
	
	public void execute(Runnable task) {
		executor.execute(task);
	}
}
