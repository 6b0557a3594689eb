package com.zaldelix.zframework;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.Editable;
import android.widget.EditText;

import com.zaldelix.zframework.utils.ZLog;
import com.zaldelix.zframework.youtube.ZYoutube;

import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZActivities {
	public static final Class<?> VIDEO_ACTIVITY = ZVideoActivity.class;

	final String OPENURL_TAG 	= "OPENURL";
	/**
	 * Used with find, so the match may occur anywhere in the URL. Group 3 is the run of digits
	 * after facebook.com/, and it must be followed by a slash or the end. A path of 12345/ yields
	 * 12345, while a path that begins with a letter does not match at all.
	 */
	final Pattern facebookPattern = Pattern.compile("(https?)://(www\\.)?facebook.com/([\\d]*)($|/)");
	/**
	 * Group 3 is exactly 11 word or hyphen characters after watch?v=. The trailing \\.* can match
	 * zero characters, so any text may follow the id.
	 */
	final Pattern youtubePattern = Pattern.compile("(https?)://(www\\.)?youtube.com/watch\\?v=([\\w-]{11})\\.*");
	final String intentPrefix = "intent://";

	protected Activity activity = null;
	
	/**
	 * Every method acts through this activity, and the dialog methods later cast it to ZActivity.
	 */
	public ZActivities(Activity activity) {
		this.activity 	= activity;
	}
	
	/**
	 * Posts the start to the UI thread. A failure, such as an activity class that cannot be
	 * started, is printed and not rethrown.
	 */
	public void start(final Class<?> startme) {
		this.activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					activity.startActivity(new Intent(activity, startme));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * The single OK button reports true through systemOKCancelPopupFinished, the same callback the
	 * two-button popup uses.
	 */
	public void 	showPopup(final String title, final String description) {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				
				builder
					.setTitle(title)
				    .setMessage(description)
				    .setNeutralButton("OK", new DialogInterface.OnClickListener() {
				    	@Override
				    	public void onClick(DialogInterface dialog, int which) {
				    		((ZActivity)activity).view.queueEvent(new Runnable() {
								
								@Override
								public void run() {
									systemOKCancelPopupFinished(true);
								}
							});
				    	}
				    })
				    .show();
			}
		});
		
	}
	
	/**
	 * Positive reports true and negative reports false. No cancel listener is set, so dismissing
	 * the dialog without pressing a button reports nothing.
	 */
	public void 	showOKCancelPopup(final String title, final String description, final String ok, final String cancel) {
		Runnable showPopup = new Runnable() {
			@Override
			public void run() {
			     AlertDialog.Builder alert = new AlertDialog.Builder(activity);

			     alert.setTitle(title);
			     alert.setMessage(description);

			     alert.setPositiveButton(ok, new DialogInterface.OnClickListener() {
			         public void onClick(DialogInterface dialog, int whichButton) {
			        	((ZActivity)activity).view.queueEvent(new Runnable() {
							
							@Override
							public void run() {
								systemOKCancelPopupFinished(true);
							}
						});
			         }
			     });

			     alert.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
			         public void onClick(DialogInterface dialog, int whichButton) {
			        	 ((ZActivity)activity).view.queueEvent(new Runnable() {
								
								@Override
								public void run() {
									systemOKCancelPopupFinished(false);
								}
							});
			         }
			     });
			     alert.show();
			};
		};
		activity.runOnUiThread(showPopup);
	}
	
	/**
	 * The dialog has only an Ok button, so the text callback fires only when Ok is pressed.
	 */
	public void		showTextInputPopup(final String title, final String description) {
		Runnable showPopup = new Runnable() {
			
			@Override
			public void run() {
				 AlertDialog.Builder alert = new AlertDialog.Builder(activity);

			     alert.setTitle(title);
			     alert.setMessage(description);

			     // Set an EditText view to get user input 
			     final EditText input = new EditText(activity);
			     alert.setView(input);

			     alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			     public void onClick(DialogInterface dialog, int whichButton) {
			    	 Editable value = input.getText();
			    	 // The text is read and copied into a String on the UI thread before queueing,
			    	 // so the queued runnable holds the plain text and not the EditText.
			    	 final String text = value.toString();
			    	 ZLog.i("ZActivities", text);
			         ((ZActivity)activity).view.queueEvent(new Runnable() {
							
							@Override
							public void run() {
								systemTextPopupFinished(text);
							}
						});
			     }
			     });

			     alert.show();
			}
		};
		activity.runOnUiThread(showPopup);
	}
	
	public void exit() {
		activity.finish();
	}
	
	/**
	 * Runs on the calling thread. It appends to the static text shared with ZAssertActivity,
	 * adding a separator only when earlier text exists, and never clears it, so assertions pile
	 * up, each prefixed with a timestamp. assertionText must be non-null, or length() throws.
	 */
	public void	showAssert(String text) {
		if (ZAssertActivity.assertionText.length() > 0) {
			ZAssertActivity.assertionText += "\n --------------- \n";
		}
		
		Date dt = new Date();
		ZAssertActivity.assertionText += dt.toString() + ". \n";
		ZAssertActivity.assertionText += text;
		
		Intent assertActivity = new Intent(activity.getApplicationContext(), ZAssertActivity.class);
		activity.startActivity(assertActivity);
	}
	
	/**
	 * A null subject or text is left out of the intent rather than sent as an extra. The user
	 * picks the target app from a chooser titled with title.
	 */
	public void share(String title, String subject, String text) {
		Intent sendintent = new Intent(Intent.ACTION_SEND);
		sendintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		sendintent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		sendintent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
		sendintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		if (subject != null) {
			sendintent.putExtra(Intent.EXTRA_SUBJECT, subject);
		}
		if (text != null) {
			sendintent.putExtra(Intent.EXTRA_TEXT, text);
		}
		sendintent.setType("text/plain");
		activity.startActivity(Intent.createChooser(sendintent, title));
	}
	
	/**
	 * Compares process names exactly. Any exception, including one from a null process list,
	 * yields false.
	 */
	public boolean isRunning(String process) {
		boolean ret = false;
		try {
			ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
			for(int i = 0; i < procInfos.size(); i++){
				if(procInfos.get(i).processName.equals(process)){
					return true;
				}
			}
		} catch (Exception e) {
			
		}
		return ret;
	}
	
	/**
	 * MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones
	 * startActivity can reach with an implicit intent.
	 */
	public boolean isCallable(Intent intent) {
		List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(
                              intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}
	
	public void openUrl(String url) {
		try {
			Matcher facebookMatcher = facebookPattern.matcher(url);
			Matcher youtubeMatcher = youtubePattern.matcher(url);
			Intent intent = null;
			// The page intent is used only when some activity resolves it and the process
			// com.facebook.katana is running. Otherwise intent stays null and the original URL is
			// opened as a VIEW intent.
			if (facebookMatcher.find()) {
				String facebookURL = "fb://page/" + facebookMatcher.group(3);
			    Intent fbintent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookURL));
			    if (isCallable(fbintent) && isRunning("com.facebook.katana")) {
			    	intent = fbintent;
			    } 
			} else if (youtubeMatcher.find()) {
			    intent = ZYoutube.createIntent(this.activity, youtubeMatcher.group(3));
			} else if (url.startsWith(intentPrefix)) {
				intent = new Intent();
				int i = url.indexOf('?');
				if (i < 0) i = url.length();
				final String action = url.substring(intentPrefix.length(), i);
				intent.setAction(action);
				String params = url.substring(Math.min(i+1, url.length()));
				String[] pairs = params.split("&");
				for (String pp : pairs) {
					String[] t = pp.split("=");
					if (t.length == 2) {
						intent.putExtra(t[0], t[1]);
					}
				}
			}
    		if (intent == null) 
    			intent = new Intent(Intent.ACTION_VIEW,
    					Uri.parse(url));

			// Guards against ActivityNotFoundException by starting the intent only when an
			// activity resolves it; otherwise the URL is only logged.
			if (isCallable(intent)) {
			    activity.startActivity(intent);
			} else {
				ZLog.i(OPENURL_TAG, "Url " + url + " is not callable");
			}
		} catch (Exception e) {
			e.printStackTrace();
			ZLog.i(OPENURL_TAG, "Exception: " + url);
		}
	}
	
	/**
	 * Vibrates for Integer.MAX_VALUE milliseconds, about 24.8 days, so it runs until
	 * disableVibrator cancels it.
	 */
	public void enableVibrator(){
		((Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(Integer.MAX_VALUE);
	}
	
	public void disableVibrator(){
		((Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
	}
	
	/**
	 * Writes the body on the calling thread, then opens and closes the response, which is what
	 * sends the request. Every failure, including a null postData, is printed and swallowed.
	 */
	public void sendPostRequest(String urlString, String contentType, byte[] postData) {
		try {
			URL url = new URL(urlString);
			URLConnection connection = url.openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);

			OutputStream output = null;
			try {
				output = connection.getOutputStream();
				output.write(postData);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (output != null) try { output.close(); } catch (Exception e) { e.printStackTrace(); }
			}
			// Runs even when the write above failed, because that inner catch does not return.
			connection.getInputStream().close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Declared native, so their bodies come from a loaded native library. The popups call them
	 * only from runnables passed to the view's queueEvent, never directly from a click handler.
	 */
	native void systemTextPopupFinished(String text);
	native void systemOKCancelPopupFinished(boolean result);
}
