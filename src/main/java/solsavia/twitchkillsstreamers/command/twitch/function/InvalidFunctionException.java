/*
 * Unchecked exception raised when a function definition cannot be resolved or built.
 */
package solsavia.twitchkillsstreamers.command.twitch.function;

public class InvalidFunctionException extends RuntimeException
{
	public InvalidFunctionException(String message)
	{
		super(message);
	}
}
