/*
 * Fans log messages out to a static list of PhonePosLogger instances. It keeps one shared
 * PhonePosMpaLogger registered with MPALogging while loggers remain. addLogger registers it, and
 * removeLogger takes it off when the list becomes empty.
 */
package com.calderex.phoneposapi.logging;

import loggers.PhonePosLogger;
import loggers.PhonePosMpaLogger;

import eu.elnerex.mapi.core.logging.MPALogger;
import eu.elnerex.mapi.core.logging.MPALogging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GarnoMexApiLogging
{
	private static MPALogger mApilogger = new PhonePosMpaLogger();
	private static List<PhonePosLogger> loggers = new ArrayList<PhonePosLogger>();

	public static void logToOpi(String message)
	{
		logOpiMessage(message);
	}

	public static void addLogger(PhonePosLogger logger)
	{
		loggers.add(logger);

		// The contains check stops the shared logger from being registered twice when several
		// loggers are added.
		if (!MPALogging.getLoggers().contains(mApilogger))
		{
			MPALogging.addLogger(mApilogger);
		}
	}

	private static void logOpiMessage(String message)
	{
		log("OpiLogger", message);
	}

	/**
	 * Messages go to every logger in the order they were added; with none added, messages are
	 * dropped.
	 */
	public static void log (String tag, String message)
	{
		Iterator<PhonePosLogger> iterator = loggers.iterator();
		while (iterator.hasNext())
		{
			iterator.next().log(tag, message);
		}
	}

	public static boolean removeLogger(PhonePosLogger logger)
	{
		boolean result = loggers.remove(logger);
		// This runs even when remove found nothing, so removing from an empty list also
		// unregisters.
		if (loggers.isEmpty())
		{
			MPALogging.getLoggers().remove(mApilogger);
		}

		return result;
	}
}
