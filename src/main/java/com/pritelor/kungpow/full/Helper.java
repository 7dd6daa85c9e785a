/*
 * Saves and loads the high-score and game-option byte arrays in app-private files, and opens the
 * full game's store page. The boolean wrappers call writeFile and readFile and turn any
 * IOException into a false return. Every method goes through the static KungPowActivity.context,
 * so that context must be set before any call.
 */
package com.pritelor.kungpow.full;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class Helper
{
	public static boolean writeHighScore(byte[] hsarr)
	{
		boolean success=false;
		try
		{
			// MODE_PRIVATE in writeFile replaces the previous hs.dat, so the array written here
			// becomes the whole file.
			writeFile("hs.dat", hsarr);
			success=true;
		}
		catch(IOException e)
		{
		}

		return success;
	}

	/**
	 * False when hs.dat is missing, unreadable or shorter than len, for example before any score was saved; hsarr
	 * must hold at least len bytes.
	 */
	public static boolean readHighScore(byte[] hsarr, int len)
	{
		boolean success=false;
		try
		{
			readFile("hs.dat", hsarr, len);
			success = true;
		}
		catch(IOException e)
		{
		}

		return success;
	}

	public static boolean writeGameOptions(byte[] goptarr)
	{
		boolean success=false;
		try
		{
			writeFile("gopt.dat", goptarr);
			success=true;
		}
		catch(IOException e)
		{
		}

		return success;
	}

	public static boolean readGameOptions(byte[] goptarr, int len)
	{
		boolean success=false;
		try
		{
			readFile("gopt.dat", goptarr, len);
			success = true;
		}
		catch(IOException e)
		{
		}

		return success;
	}


	public static void writeFile(String fname, byte[] array) throws IOException
	{
		// The stream is closed in finally, so it is released even when write throws; the exception
		// still reaches the caller.
		FileOutputStream fOut = KungPowActivity.context.openFileOutput(fname, Context.MODE_PRIVATE);
		try
		{
			fOut.write(array);
		}
		finally
		{
			fOut.close();
		}
	}

	public static void readFile(String fname, byte[] array, int len) throws IOException
	{
		FileInputStream fIn = KungPowActivity.context.openFileInput(fname);

		try
		{
			// One read call must return len bytes. With len 16 and a return of 10, EOFException is
			// thrown, and the read wrappers report false.
			if(fIn.read(array, 0, len) < len)
				throw new EOFException(fname);
		}
		finally
		{
			fIn.close();
		}
	}
	
	public static void goDownload()
	{
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pritelor.kungpow.full"));
		KungPowActivity.context.startActivity(i);
	}
}
