/*
 * Reports whether the device has a default sensor of the given type by asking SensorManager and
 * checking the result for null.
 */
package ir.telvovio.mn;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public class irhardware {

	public boolean hasSensor(Context ctx,int sensor){
		SensorManager mSensorManager;
		Sensor  ss;
		mSensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
		ss=   mSensorManager.getDefaultSensor(sensor);
		if (ss != null){
			return true;
		}
		else 
			 return false;	
		 
	}
}
