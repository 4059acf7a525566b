/*
 * Wraps one reflected field: records its modifiers and converted type and, for a static field,
 * reads its current value into a display form. The constructor makes the field accessible before
 * anything reads it. getFullName and getValue rerun computeValue, so they show the value at the
 * time of the call. The shown code never reads instance fields, so their value stays null.
 */
package ter.API;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class FieldAnalyser {

  private Field field;

  private Object value=null;

  private int modifier;

  private TypeClass typeClass;

  private String fullName;

  private ClassifierAnalyser classifierAnalyser;

//------------------------------------------------------------------
  public FieldAnalyser(Field field, ClassifierAnalyser cl) {

   	// Made accessible first, so computeValue can read private static fields. A JDK module may
   	// refuse it: the value of such a field is then reported as unreadable by computeValue.
   	try {
   	  field.setAccessible(true);
   	} catch (RuntimeException e) {
   	}

    this.field = field;
		classifierAnalyser = cl;

    this.modifier = field.getModifiers();

    // The type goes through the owning analyser's formatParametre, so an array field is described
    // by its element class plus its dimension.
    typeClass = classifierAnalyser.formatParametre(field.getType());

    if (this.isStatic())
      this.computeValue();
  }

  //------------------------------------------------------------------
  public String getFullName() {
    if(!this.isStatic()) {
			// Instance fields are printed without an initializer, since no object is available to
			// read them from.
			return getStringModifier() + " " + this.getTypeName() + " " + field.getName() + "; ";
    }

    this.computeValue();

		// The value is re-read first. A static String holding hi prints as = "hi";, and a null
		// reference prints as = null;.
		return getStringModifier() + " " + this.getTypeName() + " " + field.getName() + " = " + value + "; ";

  }

  //------------------------------------------------------------------
  public String getStringModifier() {
    return Modifier.toString(this.modifier);
  }

  //------------------------------------------------------------------
  public boolean isStatic() {
    return Modifier.isStatic(this.modifier);
  }

  //------------------------------------------------------------------
  public String getName() {
    return this.field.getName();
  }

  //------------------------------------------------------------------
  public String getTypeName() {
    return this.typeClass.getName();
  }

  //------------------------------------------------------------------
  public void computeValue() {
    // compute the value of the static field
    if (this.field.getType().isPrimitive()) {
      Class fieldClass = this.field.getType();
      try {
				// Dispatches on the primitive's name. The int branch returns at once, and the
				// other branches fall through to the end. For a static field the object passed to
				// the getters is ignored.
				if (fieldClass.getName().compareTo("int")==0) {
		      value = Integer.valueOf(field.getInt(field));
		      return;
				} else if(fieldClass.getName().compareTo("double")==0){
					// int, double, float and long values are stored boxed, while char, boolean,
					// short and byte values are stored as strings. Both forms print the same when
					// concatenated.
					value = Double.valueOf(field.getDouble(field));
				} else if(fieldClass.getName().compareTo("float")==0){
					value = Float.valueOf(field.getFloat(field));
				} else if(fieldClass.getName().compareTo("long")==0){
					value = Long.valueOf(field.getLong(field));
				} else if(fieldClass.getName().compareTo("char")==0){
					value = Character.toString(field.getChar(field));
				} else if(fieldClass.getName().compareTo("boolean")==0){
					value = Boolean.toString(field.getBoolean(field));
				}else if(fieldClass.getName().compareTo("short")==0){
					value = Short.toString(field.getShort(field));
				}else if(fieldClass.getName().compareTo("byte")==0){
					value = Byte.toString(field.getByte(field));
				}else
					value="PRIMITIVE TYPE UNKNOWN";

      } catch (Exception e) {
				e.printStackTrace();
				value="TYPE PRIMITIF INCONNU .... 2";
      }

    } else {
      try {
				// get(null) reads a static field without an instance. A null result is kept as
				// null, a String is shown in quotes, and any other object is replaced by a fixed
				// placeholder text.
				Object res = field.get(null);

				if (res == null) {
		      value = null;
		      return;
				}else if((res != null) &&
		     		 (field.getType().getName().compareTo("java.lang.String")!=0)) {
		     		 value = "unknown value";
				   return;
				}else if(res != null && field.getType().getName().compareTo("java.lang.String")==0) {
				    value = "\"" + res + "\"";
				    return;
				}
      } catch (Exception e) {
					e.printStackTrace();
		   		value="EERRREUR BUG SYSTEM";
      }
    }
  }

  //------------------------------------------------------------------
  public String toString() {
    return "toto";
  }


  //------------------------------------------------------------------
  public Field getField() {
    return field;
  }

  //------------------------------------------------------------------
  public int getModifier() {
    return modifier;
  }

  //------------------------------------------------------------------
  public TypeClass getTypeClass() {
    return typeClass;
  }

  //------------------------------------------------------------------
  public Object getValue() {
    // As in the constructor, only a static field has a value to read without an instance.
    if (this.isStatic())
      this.computeValue();
    return value;
  }

}
