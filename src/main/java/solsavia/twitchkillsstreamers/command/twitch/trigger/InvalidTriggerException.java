/*
 * Unchecked exception raised for unknown or unbuildable trigger definitions.
 */
package solsavia.twitchkillsstreamers.command.twitch.trigger;

public class InvalidTriggerException extends RuntimeException
{
	public InvalidTriggerException(String message)
	{
		super(message);
	}
}
