package com.evmeno.dijiboxtrafik.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.RouteDescriptionArrayObject;

import java.util.ArrayList;

public class AdapterDescriptionList extends BaseAdapter {


	Activity activity;
	Parameters _app;
	ArrayList<RouteDescriptionArrayObject> _descriptionList = new ArrayList<RouteDescriptionArrayObject>();

	
	static class ViewHolder {
        ImageView _descriptionImageView;
        TextView _descriptionLengthTextView;
        TextView _descriptionVoiceTextView;
        TextView _descriptionNameTextView;
    }
	
	public AdapterDescriptionList(Activity context, ArrayList<RouteDescriptionArrayObject> objects) {

		this._descriptionList = objects;
		this.activity = context;		
		this._app = (Parameters)activity.getApplication();
		
	}

	@Override
	public int getCount() {
		return _descriptionList.size();
	}

	@Override
	public Object getItem(int position) {
		return _descriptionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		
		// We need to recycle unused views if the list is too big to fit on the screen, else we
        // create 100's of views and run out of memory
        ViewHolder holder;		
		
        // First let's verify the convertView is not null
        if (rowView == null) {
            //This a new view we inflate the new layout
			rowView = activity.getLayoutInflater().inflate(R.layout.row_description_list, null);
            holder = new ViewHolder();
            holder._descriptionImageView = (ImageView)rowView.findViewById(R.id.description_imageview);
            holder._descriptionLengthTextView = (TextView)rowView.findViewById(R.id.description_length_textview);
            holder._descriptionVoiceTextView = (TextView)rowView.findViewById(R.id.description_voice_textview);
            holder._descriptionNameTextView = (TextView)rowView.findViewById(R.id.description_name_textview);            
            rowView.setTag(holder);
        } else {
            //The view has already been created, we recycle the view
            holder = (ViewHolder) rowView.getTag();
        }

        holder._descriptionImageView.setImageResource(_descriptionList.get(position).get_image());
        holder._descriptionLengthTextView.setText(_descriptionList.get(position).get_length() + " " + activity.getResources().getString(R.string.meter));
        holder._descriptionVoiceTextView.setText(_descriptionList.get(position).get_text());
        holder._descriptionNameTextView.setText(_descriptionList.get(position).get_name());
        
        return rowView;
	}


}
