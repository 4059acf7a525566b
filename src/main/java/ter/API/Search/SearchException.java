/*
 * Carries a search error message, given either as text or as a numeric code looked up in a static
 * table shared by every instance; the table is filled on the first code-based construction.
 */
package ter.API.Search;

public class SearchException extends Exception{

  /**
   * Codes index straight into this array, so a code without an entry, such as 2, yields a null
   * message, and a code at 2000 or above throws ArrayIndexOutOfBoundsException.
   */
  private static String[] messageRef = new String[2000];
  private static boolean isInit = false;
  protected static final int VARIABLE_ASBTRACT = 0;
  protected static final int VARIABLE_INTERFACE = 1;
  protected static final int FINAL_ASBTRACT = 3;
  protected static final int METHOD_INTERFACE = 4;
  public static final int INTERNAL_ERROR_NULL_POINTER = 1000;
  public static final int UNDEFINE_TYPE_SEARCH = 1010;
  private String message;

  public SearchException(String message){
  	this.message = message;
  }

  public SearchException(int typeException){
    if(!isInit)
      InitString();
    message = messageRef[typeException];
  }

  public String getMessage(){
  	return message;
  }

  private void InitString(){
    isInit = true;
    messageRef[VARIABLE_ASBTRACT] =
        "can not have a variable abstract";
    messageRef[VARIABLE_INTERFACE] =
        "can not have a variable interface";
    messageRef[FINAL_ASBTRACT] =
        "can not combine keyword final and abstract the JLS forbit it";
    messageRef[METHOD_INTERFACE] =
        "A method can not be an interface";
    messageRef[INTERNAL_ERROR_NULL_POINTER] =
        "PRG Programming error : A null pointer exception has been detected : aborting";
    messageRef[UNDEFINE_TYPE_SEARCH]=
    		"the type of search(method, var ...) is undefined";
  }
}
