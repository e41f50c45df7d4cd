/*
 * Polls a PAX keypad on a background thread and passes each pressed key, translated to a MAPI key,
 * to the registered callbacks on their Android handlers. initialize gets the keypad, creates the
 * callback map and starts the thread. Registering, unregistering and delivering keys all lock that
 * map, and a callback that returns false is removed after it runs. close clears the running flag
 * and joins the thread. initialize must come before every other call, because the map, keypad and
 * thread stay null until then.
 */
package eu.elnerex.mapi.hardware.implementations.keyboard;

import android.content.Context;
import android.os.Handler;

import com.pax.dal.IKeyBoard;
import com.pax.dal.entity.EKeyCode;
import com.pax.neptunelite.api.NeptuneLiteUser;

import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.hardware.implementations.module.ModuleAbstract;
import eu.elnerex.mapi.hardware.interfaces.keyboard.EKeyboardKey;
import eu.elnerex.mapi.hardware.interfaces.keyboard.IKeyboard;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lombok.SneakyThrows;

public class PaxKeyboardModule extends ModuleAbstract implements IKeyboard, AutoCloseable
{
	/**
	 * Volatile so the listener thread sees close set this to false and leaves its loop.
	 */
	private volatile boolean running = false;
	private Context context;
	private IKeyBoard paxKeyboard;
	private Map<IKeyboardCallback, Handler> keyboardCallbacks;
	private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
	private Thread keyboardListenerThread;
	
    public PaxKeyboardModule(Context context)
    {
		this.context = context;
    }
	
	public class KeyboardListener implements Runnable
	{
		@Override
		public void run()
		{
			// Polls isHit with no pause between checks until the flag is cleared.
			while (running)
			{
				if (paxKeyboard.isHit()) 
				{
					EKeyCode paxKeyCode = paxKeyboard.getKey();
					EKeyboardKey mapiKeyCode = PaxKeyboardUtil.translateKeyboardKey(paxKeyCode);
					// notify the callbacks
					updateCallbacks(mapiKeyCode);
				}
			}
		}
	}
	
    // pass the key to every registered callback on its handler
    private void updateCallbacks(final EKeyboardKey key)
    {
		synchronized (keyboardCallbacks) 
		{
			// A callback's own removal cannot happen during this loop. It is posted to its handler
			// and needs the same lock, which is released only after the iteration ends.
			Iterator<IKeyboardCallback> cbIterator = keyboardCallbacks.keySet().iterator();
			while (cbIterator.hasNext()) 
			{
				final IKeyboardCallback cb = cbIterator.next();
				Handler handler = keyboardCallbacks.get(cb);
				if (handler != null) 
				{
					handler.post(() -> 
					{
						if (!cb.onKeyPressed(key)) // remove if no longer needed
						{
							synchronized (keyboardCallbacks)
							{
								keyboardCallbacks.remove(cb);
							}
						} 
					});
				}
			}
		}
    }
    
    // stop the listener thread and wait for it to end
    @Override
    @SneakyThrows
    public void close()
    {
		try
		{
			// The finally block interrupts the thread whether or not the join succeeded. After a
			// normal join the thread has already ended.
			this.running = false;
	        // wait until thread is terminated
	        keyboardListenerThread.join();
		}
		catch (InterruptedException e)
		{
			MPALogging.log(this.name(), e);
			throw new Exception("Could not stop keyboard listener thread");
		}
		finally
		{
			keyboardListenerThread.interrupt();
		}
    }
    
	@Override
	public void initialize() 
	{
		try 
		{
			// A handler set earlier through uncaughtExceptionHandler(...) is kept. The logging
			// default is built only when none was set.
			if (this.uncaughtExceptionHandler == null) 
			{
				this.uncaughtExceptionHandler = new Thread.UncaughtExceptionHandler()
				{
					@Override
					public void uncaughtException(Thread t, Throwable e)
					{
						MPALogging.log(name() + " thread: " + t.getName() + ", throwable: " + e.getMessage());
					}
				};
			}
			paxKeyboard = NeptuneLiteUser.getInstance().getDal(context).getKeyBoard();
			paxKeyboard.clear();
			keyboardCallbacks = new HashMap<IKeyboardCallback, Handler>();
			KeyboardListener keyboardListener = new KeyboardListener();
            this.keyboardListenerThread = new Thread(keyboardListener);
            this.keyboardListenerThread.setUncaughtExceptionHandler(this.uncaughtExceptionHandler);
            // running must be true before start, or the loop would exit at once.
            running = true;
            this.keyboardListenerThread.start();
			super.initialize();
		} 
		catch (Exception e) 
		{
			MPALogging.log(this.name(), e);
		}
	}
	
	@Override
	public String name() 
	{
		return "KeyboardService";
	}
	
	@Override
	public void registerKeyboardCallback(Handler handler, IKeyboardCallback keyboardCallback) 
	{
		if (handler == null) 
		{
			// new Handler() binds to the calling thread's Looper, so a thread without one must
			// pass its own handler.
			handler = new Handler();
		}
		synchronized (keyboardCallbacks) 
		{
		    // The map is keyed by callback, so registering the same callback again replaces its
		    // handler.
		    keyboardCallbacks.put(keyboardCallback, handler);
		}
	}

	@Override
	public synchronized void reset()
	{
		paxKeyboard.clear();
	}
	
	// Set the UncaughtExceptionHandler used for the keyboard listener thread
	public PaxKeyboardModule uncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) 
	{
		this.uncaughtExceptionHandler = uncaughtExceptionHandler;
        return this;
	}
	
	@Override
	public void unregisterKeyboardCallback(IKeyboardCallback keyboardCallback) 
	{
		synchronized (keyboardCallbacks) 
		{
		    keyboardCallbacks.remove(keyboardCallback);
		}
	}

	@Override
	public void registerKeyboardCallback(IKeyboardCallback keyboardCallback) 
	{
		registerKeyboardCallback(null, keyboardCallback);
	}
}
