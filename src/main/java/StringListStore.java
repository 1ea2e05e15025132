/*
 * Keeps a duplicate-free list of strings, read once at class load from the bytes
 * ResourceCodec.decode gives for a fixed key, and re-encoded under that key after every change by
 * clear, add or remove. The layout is an int count, then that many UTF strings.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class StringListStore
{
	private static SynchronizedVector words;
	/**
	 * Loop start for every pass over words; initIndexes must fill it before loading reads it.
	 */
	private static int index[];

	//Load stored strings
	static
	{
		initIndexes();
		words = new SynchronizedVector();

		words.removeAllElements();
		try
		{
			ByteArrayInputStream mInputStream = new ByteArrayInputStream(ResourceCodec.decode("V6PKS"));
			DataInputStream mDataInputStream = new DataInputStream(mInputStream);

			// A short or bad buffer throws into the catch, keeping any strings already read.
			int length = mDataInputStream.readInt();
			for(int i = index[0]; i < length; i++)
			{
				words.addElement(mDataInputStream.readUTF());
			}
			mDataInputStream.close();
			mInputStream.close();

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public static void clear()
	{
		words.removeAllElements();
		// Stores a zero count, so the next load starts empty.
		save();
	}

	//Save all strings
	private static void save()
	{
		ByteArrayOutputStream mOutputStream = new ByteArrayOutputStream();
		DataOutputStream mDataOutputStream = new DataOutputStream(mOutputStream);

		try
		{
			mDataOutputStream.writeInt(words.size());
			for(int i = index[0]; i < words.size(); i++)
			{
				mDataOutputStream.writeUTF((String) words.elementAt(i));
			}
			mDataOutputStream.flush();
			mOutputStream.flush();

			ResourceCodec.encode("V6PKS", mOutputStream.toByteArray());
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	//Add a string to memory
	public static void add(String string)
	{
		// A string already present is skipped without saving.
		if(isZero(words.contains(string)?1:0))
		{
			words.addElement(string);
			save();
		}
	}

	//Remove a string from memory
	public static void remove(String string)
	{
		if(isNonZero(words.contains(string)?1:0))
		{
			words.removeElement(string);
			save();
		}
	}

	//Has string ?
	public static boolean contains(String string)
	{
		return words.contains(string);
	}

	//Get numbered strings
	public static SynchronizedVector numbered()
	{
		SynchronizedVector list = new SynchronizedVector();
		int i = index[0];
		while(lessThan(i, words.size()))
		{
			// Numbers start at index[0], so words a and b give "0. a" and "1. b".
			list.addElement(i+". "+(String)words.elementAt(i));

			//Next entry
			i++;
		}
		return list;
	}
	
	//Set up index constants
	private static void initIndexes()
	{
		index = new int[1];
		// Both XORs give 0x33, and 0x33 & ~0x33 is zero.
		index[0] = ((0x5f ^ 0x6c) & ~(0x28 ^ 0x1b));
	}

	//Less than
	private static boolean lessThan(int index, int length)
	{
		return (index < length);
	}
	
	//Zero
	private static boolean isZero(int index)
	{
		// x ^ x is zero, so this tests for zero.
		return index == (0x29 ^ 0x29);
	}
	
	//Non Zero
	private static boolean isNonZero(int index)
	{
		return index != (0x59 ^ 0x59);
	}
	
}
