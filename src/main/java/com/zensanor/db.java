/*
 * Reads a bundled SQLite place database of states, cities and towns. _initialize copies it from
 * assets to internal storage when it is absent and then opens _sq, which every query method needs
 * first. States lead to cities by state_id and cities lead to towns by city_id, so a caller goes
 * from a state name to its id, then to its city names, and so on down. Id lookups match names with
 * LIKE and return 0 when nothing is found; list methods return every name longer than two
 * characters; _gettowneinformation returns a whole town row as _tvalue.
 */
package com.zensanor;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class db extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
public Common __c = null;
/**
 * Holds one town row: its id, its owning city id and its name; IsInitialized marks that Initialize
 * has set the fields.
 */
public static class _tvalue {
public boolean IsInitialized;
public int id;
public int cId;
public String value;
public void Initialize() {
IsInitialized = true;
id = 0;
cId = 0;
value = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.sql.SQL _sq = null;
public com.zensanor.main _main = null;
public com.zensanor.home _home = null;
public com.zensanor.codemodule _codemodule = null;
public com.zensanor.dialogs _dialogs = null;
public com.zensanor.firebasemessaging _firebasemessaging = null;
public com.zensanor.act_azan _act_azan = null;
public com.zensanor.noti _noti = null;
public com.zensanor.starter _starter = null;
public com.zensanor.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
// Only the wrapper is created here; the database itself is opened in _initialize.
_sq = new anywheresoftware.b4a.sql.SQL();
return "";
}
// also stores the city name under "weather"; returns 0 when not found
public int  _getcityid(String _c) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _id = 0;
// A missing row makes the read throw; the error is recorded and 0 is returned.
try {
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The name is bound as a LIKE pattern, so % and _ in the input act as wildcards, and only the
// first matching row is read.
_c1.setObject(_sq.ExecQuery2("SELECT id FROM city WHERE value like ?",new String[]{_c}));
_c1.setPosition(0);
_id = _c1.GetInt("id");
// The name is stored after the id is read, so it is saved only when a matching row exists.
_home._city.SetString("weather",_c);
 } 
       catch (Exception e) {
			ba.setLastException(e);};
_c1.Close();
return _id;
}
public anywheresoftware.b4a.objects.collections.List  _getcityslist(int _id) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _txt = "";
int _i = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The id is an int, so concatenating it into the SQL yields only digits.
_c.setObject(_sq.ExecQuery("SELECT value FROM city WHERE state_id="+BA.NumberToString(_id)));
{
final int step = 1;
// With no rows the limit is -1 and the loop never runs, giving an empty list.
final int limit = _c.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_c.setPosition(_i);
_txt = _c.GetString("value");
// Names of two characters or fewer are left out.
if (_txt.length()>2) { 
_l.Add(_txt);};
 }
};
_c.Close();
return _l;
}
public int  _getstatesid(String _state) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _id = 0;
try {
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// This follows the same pattern as _getcityid but does not store the name: no match throws on the
// read and 0 is returned.
_c.setObject(_sq.ExecQuery2("SELECT id FROM states WHERE value like ?",new String[]{_state}));
_c.setPosition(0);
_id = _c.GetInt("id");
 } 
       catch (Exception e) {
			ba.setLastException(e);};
_c.Close();
return _id;
}
public anywheresoftware.b4a.objects.collections.List  _getstateslist() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _txt = "";
int _i = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// All states are listed, in whatever order SQLite returns them, since there is no ORDER BY.
_c.setObject(_sq.ExecQuery("SELECT value FROM states"));
{
final int step = 1;
final int limit = _c.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_c.setPosition(_i);
_txt = _c.GetString("value");
if (_txt.length()>2) { 
_l.Add(_txt);};
 }
};
_c.Close();
return _l;
}
// returns null when the town cannot be read
public com.zensanor.db._tvalue  _gettowneinformation(int _id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_tvalue _t = null;
try {
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject(_sq.ExecQuery("SELECT * FROM townes WHERE id="+BA.NumberToString(_id)));
_c.setPosition(0);
// A failed read sets _t back to null.
_t = new _tvalue();
_t.Initialize();
// Columns are read by name, so the townes table must have id, city_id and value columns.
_t.id = _c.GetInt("id");
_t.cId = _c.GetInt("city_id");
_t.value = _c.GetString("value");
 } 
       catch (Exception e) {
			ba.setLastException(e); _t = null;};
_c.Close();
return _t;
}
public int  _gettownid(String _t) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _id = 0;
try {
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// A town name that appears in more than one city returns the id of the first row only.
_c.setObject(_sq.ExecQuery2("SELECT id FROM townes WHERE value like ?",new String[]{_t}));
_c.setPosition(0);
_id = _c.GetInt("id");
 } 
       catch (Exception e) {
			ba.setLastException(e);};
_c.Close();
return _id;
}
public anywheresoftware.b4a.objects.collections.List  _gettownslist(int _id) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _txt = "";
int _i = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The city id comes from _getcityid, so a 0 from a failed lookup matches only rows whose city_id
// is 0.
_c.setObject(_sq.ExecQuery("SELECT value FROM townes WHERE city_id="+BA.NumberToString(_id)));
{
final int step = 1;
final int limit = _c.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_c.setPosition(_i);
_txt = _c.GetString("value");
if (_txt.length()>2) { 
_l.Add(_txt);};
 }
};
_c.Close();
return _l;
}
// copies the bundled database to internal storage on first use, then opens it
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The copy happens only when the file is missing, so an existing database, with any changes to it,
// is kept.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mydb.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mydb.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mydb.db");
 };
// False means the file is not created if it is missing; the copy above ensures it exists.
_sq.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mydb.db",anywheresoftware.b4a.keywords.Common.False);
return "";
}
private void innerInitialize(BA _ba) throws Exception {
  // The BA and the shared sub table are set up once, as in codes.
  if (ba == null) {
    ba = new BA(_ba, this, htSubs, "com.zensanor.db");
    if (htSubs == null) {
      ba.loadHtSubs(this.getClass());
      htSubs = ba.htSubs;
    }
  }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.zensanor.db.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Returns SubNotFound for every name after recording the sender.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
