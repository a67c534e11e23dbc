/*
 * An AppException that carries an integer code along with its message, with or without a cause;
 * the code is fixed at construction and read back through getCode.
 */
package app.core;

public class CodedException extends AppException {

	public final int code;

	public CodedException(int code, String msg) {
		super(msg);

		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public CodedException(int code, String msg, Throwable cause) {
		super(msg, cause);

		this.code = code;
	}
}
