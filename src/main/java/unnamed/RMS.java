package unnamed;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * This class wraps the access to the system's record storage.
 */

public class RMS {

  // ------------------------------------------------------------------------

  /**
   * Replaces all records of the given store with the single string.
   */
  public void putString(String name, String s){
    RecordStore recordStore;

    try {
      recordStore = RecordStore.openRecordStore(name, true);
    }
    catch (Exception e)
    {
      return;
    }
    // store
    try	//delete all records
    {
      RecordEnumeration re = recordStore.enumerateRecords(null, null, false);
      while(re.hasNextElement())
      {
        int TmpInt =  re.nextRecordId();
        recordStore.deleteRecord(TmpInt);
      }
      re.destroy();
    }
    catch(Exception e)
    {
      WW.ex("RMS.deleteRecords", e);
    }
    //- store new value
    try
    {
      byte[] b = s.getBytes();
      recordStore.addRecord(b, 0, b.length);
    } catch(Exception e)
    {
      WW.ex("RMS.addRecord", e);
    }
    //- close record store
    try
    {
      recordStore.closeRecordStore();
    }
    catch(Exception e)
    {
      WW.ex("RMS.closeStore", e);
    }
  }
  // ---------------------------------------------------------------------

public String getRecordList(String name){
  RecordStore recordStore;
  byte[] b ;
  String  s = "";
  String  res = "";

  try {
    recordStore = RecordStore.openRecordStore(name, true);
  }
  catch (Exception e)
  {
    return res;
  }
  // read List, the last record wins
  try
  {
    RecordEnumeration re = recordStore.enumerateRecords(null, null, false);
    while(re.hasNextElement())
    {
      b = re.nextRecord();
      s = new String( b );
    }
    re.destroy();
    // The store stays open when reading throws, since close is reached only on success.
    recordStore.closeRecordStore();
    res = s;
  }
  catch(Exception e)
  {
  }

  return res;
}

/**
 * Errors, including a store that does not exist, are passed to WW.ex, not to the caller.
 */
public void deleteStore(String name)
{
  // remove Record store
  try
  {
    RecordStore.deleteRecordStore(name);
  }
  catch(Exception e)
  {
    WW.ex("RMS.deleteStore", e);
  }
}// eof deleteStore
}//eof Class
