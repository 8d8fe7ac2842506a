/*
 * Touch listener that keeps the activity's custom scroll indicators in step with scrolling.
 * BluetoothConfig.counter selects which mode's scroll view gets its thumb re-laid out, and the
 * info scroll track is re-laid out every time as well. Moves do this directly. A release posts a
 * delayed message holding the view to ScrollHandler, and scrollToPanel repeats the re-layout for
 * all six counter values. onTouch returns false, so the view still handles its own scrolling.
 */
package com.bluetooth.activity.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.bluetooth.BluetoothConfig;

class ScrollTouchListener implements View.OnTouchListener{
	final MainControlActivity activity;
	
    Handler handler;
    int position;
    ScrollTouchListener(final MainControlActivity activity){
    	this.activity=activity;
        position=0;
        handler=new ScrollHandler(this);
    }
    
    // Re-lays out the scroll view of the current mode and the info scroll view.
    final void scrollToPanel(Object obj){
    	// Counter values other than 4, 5, 9, 10, 18 and 19 leave every thumb alone and only update
    	// the info track.
    	int counter=BluetoothConfig.counter;
		if (counter==4){
			activity.layoutScrollThumb(activity.amScroll);
		}else if (counter==5){
			activity.layoutScrollThumb(activity.fmScroll);
		}else if (counter==9){
			activity.layoutScrollThumb(activity.usbScroll);
		}else if (counter==10){
			activity.layoutScrollThumb(activity.usbIpodScroll);
		}else if (counter==18){
			activity.layoutScrollThumb(activity.siriusOneScroll);
		}else if (counter==19){
			activity.layoutScrollThumb(activity.siriusTwoScroll);
		}
		activity.layoutScrollTrack(activity.infoScroll);
    }

	@Override
    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()){
        case MotionEvent.ACTION_DOWN:
            break;
        case MotionEvent.ACTION_UP:
        	// Message 1 carries the touched view and is delivered after 5 ms, once the view has
        	// handled the release itself.
        	handler.sendMessageDelayed(handler.obtainMessage(1,view), 5);
            break;
        case MotionEvent.ACTION_MOVE:
        	int counter=BluetoothConfig.counter;
        	// While moving in mode 4, no thumb is updated for any device name.
        	if (counter==4){
        		if (MainControlActivity.connectedDeviceName.contains("MA110")){
        		
        		}else if (MainControlActivity.connectedDeviceName.contains("MA112")){
        			
        		}
        	}else if (counter==5){
        		// Devices whose name contains MA100 get no FM thumb update while moving.
        		if (MainControlActivity.connectedDeviceName.contains("MA100")){
        		}else{
        			activity.layoutScrollThumb(activity.fmScroll);
        		}
        		
        	}else if (counter==9){
        		activity.layoutScrollThumb(activity.usbScroll);
        	}else if (counter==10){
        		activity.layoutScrollThumb(activity.usbIpodScroll);
        	}else if (counter==18){
        		activity.layoutScrollThumb(activity.siriusOneScroll);
        	}else if (counter==19){
        		activity.layoutScrollThumb(activity.siriusTwoScroll);
        	}
        	
        	activity.layoutScrollTrack(activity.infoScroll);
        	break;
            
        }
		// Returning false leaves the event unconsumed, so the scroll view still scrolls in
		// response to it.
		return false;
    }
}
