/*
 * Builds an ErrorInfo from a DetailedException's header problem, using its sanitized name and
 * inValue; any other throwable, or one with no header problem, yields null.
 */
package unnamed;

public final class ErrorMapper {

	public static final ErrorMapper INSTANCE = new ErrorMapper();

	public static ErrorInfo toErrorInfo(Throwable throwable) {
		DetailedException problem = throwable instanceof DetailedException ? (DetailedException) throwable : null;
		HeaderProblem headerProblem = problem != null ? problem.headerProblem : null;

		if (headerProblem != null) {
			return new ErrorInfo(headerProblem.sanitizedName(), headerProblem.inValue);
		} else {
			return null;
		}
	}
}
