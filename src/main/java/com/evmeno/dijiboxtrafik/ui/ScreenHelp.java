/*
 * Shows the help text stored as a raw resource. onCreate inflates the layout, binds the TextView
 * and fills it with the result of readFile, and backButton closes the screen. readFile reads the
 * resource line by line, and closeStream closes the reader on every path.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.R;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;

public class ScreenHelp extends Activity {

	TextView _descriptionTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_help);
		createViews();
		setViews();
	}
	
	private void createViews(){
		_descriptionTextView = (TextView)findViewById(R.id.description_textview);
	}
	
	private void setViews(){
		// readFile returns "" on a read error, so the view is left blank rather than the screen
		// failing.
		_descriptionTextView.setText(readFile(ScreenHelp.this, R.raw.help_text));
	}
	
	public void backButton(View view){
		finish();
	}
	
	/**
	 * Returns the whole resource as text with each line ending in '\n'. For example, lines "a" and
	 * "b" give "a\nb\n", whatever line ending the file used. An empty resource or an IOException
	 * gives "". InputStreamReader without a charset decodes with the platform default.
	 */
	public static String readFile(Activity _activity, int fileID){  
		BufferedReader reader = null;                               
		String text = "";                                           
		try {                                                       
			reader =                                                
					new BufferedReader(                             
							new InputStreamReader(                      
									_activity.getResources().openRawResource(fileID))); 
			StringBuilder builder = new StringBuilder();            
			String line;                                            
			// readLine strips "\n", "\r" or "\r\n", which is why a '\n' is added back after every
			// line.
			while((line = reader.readLine()) != null) {              
				builder.append(line).append('\n');                  
			}                                                       
			

			text = new String(builder);                             
		} catch (IOException e) {                                   
			text = "";                                              
		} finally {                                                 
			// Runs on success and failure alike; closing the BufferedReader also closes the
			// wrapped resource stream.
			closeStream(reader);                                    
		}                                                           
		return text;                                                
	}                                                               

	/**
	 * The null check covers the case where opening the resource threw before reader was assigned.
	 * An error while closing is swallowed so it cannot replace the text already read.
	 */
	private static void closeStream(Closeable stream) {             
		if (stream != null) {                                       
			try {                                                   
				stream.close();                                     
			} catch (IOException e) {                               
			}                                                       
		}                                                           
	}
}
