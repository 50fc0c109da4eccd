package net.lansabex.wallbrain.utils;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Console 대신 사용하는 class
 * 
 */
public class ConsoleUtils {
	private static final Logger log = LoggerFactory
			.getLogger(ConsoleUtils.class);
	
	/**
	 * Exit을 위한 Runtime 클래스 확장
	 * @see System#exit(int)
	 *
	 */
	public static class RuntimeConsoleExistException extends RuntimeException {
		private static final long serialVersionUID = -7298372183957064136L;
		public int status = 0;

		public RuntimeConsoleExistException() {
			
		}
		
		RuntimeConsoleExistException(int status) {
			super();
			this.status = status;
		}		
	}

	/**
	 * 로그를 추가
	 * @param message
	 */
	public static void println(String message) {
		log.info("{}", message);
	}

	/**
	 * Exit Method 호출
	 * 
	 * status가 0이 아니면 RuntimeConsoleExistException을 던지고,
	 * 0이면 System.exit(0)을 호출함.
	 * 
	 * @param status
	 */
	public static void exit(int status) {
		// A nonzero status never ends the JVM here. It is thrown as RuntimeConsoleExistException
		// carrying the status, for a caller to catch.
		if (status != 0) {
			throw new RuntimeConsoleExistException(status);
		} else {
			callSystemExit();
		}
	}

	/**
	 * 리플렉션으로 System.exit(0)을 호출
	 */
	public static void callSystemExit() {
		// Any failure, including one thrown by exit itself, is only logged, so the caller keeps
		// running after this returns.
		try {
			Class clazz = Class.forName("java.lang.System"); //$NON-NLS-1$
			Method method = clazz.getDeclaredMethod("exit", new Class[] { int.class }); //$NON-NLS-1$
			method.invoke(null, new Object[] { 0 });
		} catch (Exception e) {
			log.error("not exist exit method", e); //$NON-NLS-1$
		}
	}
}
