/**
 * Drives a single shared chat input bar, made of a text field plus send and clear buttons whose
 * ids route clicks back into handleAction. setCommand or setTargetCommand set the field's prefix
 * and can arm input by setting running. handleKey forwards keys only while running. Sending passes
 * the text and command to the target, at most once per second. The static constants must be filled
 * before any instance or field initializer reads them.
 */
public final class ChatCommandHandler implements ActionHandler
{
	/**
	 * Slots 0 and 2 serve as false and true flags, and slots 1 and 3 are the send and clear ids
	 * that match the case labels 8000 and 8001.
	 */
	private static int[] constants;
	
	static
	{
		initConstants();
	}
	
	// Button ids, layout offsets and the text length limit
	private static void initConstants()
	{
		constants = new int[9];
		constants[0] = 0;
		constants[1] = 8000;
		constants[2] = 1;
		constants[3] = 8001;
		constants[4] = 53;
		constants[5] = 16;
		constants[6] = 32;
		constants[7] = 2;
		constants[8] = 100;
	}
	
	private static boolean isZero(int a)
	{
		return a == 0;
	}
	
	public final void handleAction(int id, Object source)
	{
		switch (id)
		{
			case 8000:
				if (isNotNull(this.target))
				{
					long time;
					// Allow at most one message per second
					if (isNegative(compareTime((time = System.currentTimeMillis()) - this.lastSendTime, 1000L)))
					{
						return;
					}
					this.lastSendTime = time;
					this.target.sendMessage(this.textField.getText(), this.command);
					this.textField.setText("");
					this.clearButton.image = Images.closeIcon;
					return;
				}
				// With no target, a send click does nothing.
				break;
			case 8001:
				this.textField.deleteLastChar();
				// Deleting the last remaining character stops input and closes the target, if one is set.
				if (isNotZero(this.textField.getText().equals("") ? 1 : 0))
				{
					// Slot 0 holds 0, so this clears running.
					this.running = constants[0] != 0;
					if (isNotNull(this.target))
					{
						this.target.close();
					}
				}
				break;
			default:
				break;
		}
	}
	
	private static boolean isNegative(int a)
	{
		return a < 0;
	}
	
	public static ChatCommandHandler getInstance()
	{
		// Created on the first call, and every later call returns that same object.
		if (isNull(instance))
		{
			return instance = new ChatCommandHandler();
		}
		return instance;
	}
	
	private static int compareTime(long a, long b)
	{
		return (a < b) ? -1 : ((a == b) ? 0 : 1);
	}
	
	public final void setCommand(String command)
	{
		this.clearButton.image = Images.closeIcon;
		this.command = command;
		// Input is armed only while no dialog is open, but the prefix below is set either way.
		if (isZero(Screen.openDialogs))
		{
			this.running = constants[2] != 0;
			if (isNotZero(Screen.keyboardEnabled ? 1 : 0))
			{
				this.textField.showKeyboard();
			}
		}
		this.textField.prefix = command;
	}
	
	private static boolean isNotZero(int a)
	{
		return a != 0;
	}
	
	public final void handleKey(ImageButton button)
	{
		if (isNotZero(this.running ? 1 : 0))
		{
			this.textField.handleKey(button);
		}
	}
	
	protected ChatCommandHandler()
	{
		// Both buttons sit one pixel below the bar's top edge, with the clear button 53 pixels in
		// from the right.
		this.sendButton = new ImageButton(Images.sendIcon, this, constants[1], null, constants[2],
				Screen.height - Screen.barHeight + constants[2]);
		this.clearButton = new ImageButton(Images.clearIcon, this, constants[3], null, Screen.width - constants[4],
				Screen.height - Screen.barHeight + constants[2]);
		this.owner = null;
		this.textField = new InputField();
		this.textField.name = "chat";
		this.textField.x = constants[5];
		this.textField.width = GameCanvas.instance.getWidth() - constants[6];
		this.textField.y = Screen.barY + constants[7];
		this.textField.visible = constants[2] != 0;
		this.textField.setMaxLength(constants[8]);
	}
	
	private static boolean isNull(Object a)
	{
		return a == null;
	}
	
	public final void setTargetCommand(int color, ChatTarget target, String command)
	{
		this.clearButton.image = Images.closeIcon;
		this.command = command;
		this.textField.setColor(color);
		"".length();
		// The target is replaced only when the field is empty and no dialog is open. Otherwise the
		// old target and text remain, though the command, colour and prefix still change.
		if (isNotZero(this.textField.getText().equals("") ? 1 : 0) && isZero(Screen.openDialogs))
		{
			this.target = target;
			this.running = constants[2] != 0;
		}
		this.textField.prefix = command;
	}
	
	private static boolean isNotNull(Object a)
	{
		return a != null;
	}
	
	public String command;
	private static ChatCommandHandler instance;
	public ImageButton clearButton;
	public ImageButton sendButton;
	ChatTarget target;
	public boolean running = constants[0] != 0;
	/**
	 * Starting at 0 lets the first send pass the throttle.
	 */
	private long lastSendTime = 0L;
	public ImageButton owner;
	public InputField textField;
}
