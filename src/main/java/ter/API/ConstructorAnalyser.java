/*
 * Wraps one reflected constructor and converts its parameter types once, at construction, through
 * the owning ClassifierAnalyser, keeping them in declaration order. getFullName combines the
 * stored types, the modifiers and the declared exceptions into a one-line signature.
 */
package ter.API;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

/**
 * Wraps one constructor. Parameter types are converted by the owning analyser's formatParametre.
 */
public class ConstructorAnalyser {
  private Constructor constructor;
  private TypeClass [] listTypeClass;
  private int modifier;
  private ClassifierAnalyser classifierAnalyser;

//------------------------------------------------------------------
  public ConstructorAnalyser(Constructor constructor, ClassifierAnalyser cl) {
    this.constructor = constructor;

    Class [] arrayParameter = constructor.getParameterTypes();
    this.listTypeClass = new TypeClass [arrayParameter.length];

    classifierAnalyser = cl;

    for (int i = 0 ; i< arrayParameter.length; i++) {
      // Conversion needs the owning analyser, so classifierAnalyser is assigned before this loop.
      listTypeClass[i] = classifierAnalyser.formatParametre(arrayParameter[i]);
    }

    this.modifier = constructor.getModifiers();
  }

  //------------------------------------------------------------------
  public String getStringModifier() {
    return Modifier.toString(modifier);
  }

  //------------------------------------------------------------------
  public String getFullName() {
    String param = "";
    String exception = "throws ";
    int i = 0;

    if (this.listTypeClass.length>0) {

      // Puts a comma after every parameter except the last. The loop leaves i at the last index
      // for the final append.
      for (i=0; i < listTypeClass.length-1; i++) {
				param += listTypeClass[i].getName() + ", ";
      }

      param += listTypeClass[i].getName();

    }
    int j = 0;

    Class [] tmp = constructor.getExceptionTypes();

    if (tmp.length > 0) {
      for (j=0; j < tmp.length-1; j++) {
        try {
          exception += tmp[j].getName() + ", ";
        }
        catch(Exception e) {
          System.err.println("ACTUNG ACHTUNG!!!!!");
          e.printStackTrace();
        }
      }

      // The exception list is joined the same way: commas between the names, none after the last.
      exception += tmp[j].getName();

      return getStringModifier() + " " + constructor.getName() + "(" + param + ") " + exception;
    }

    // Without declared exceptions, the signature ends with the closing parenthesis and a trailing
    // space, and has no throws clause.
    return getStringModifier() + " " + constructor.getName() + "(" + param + ") ";

  }

  //------------------------------------------------------------------
  public Constructor getConstructor() {
    return constructor;
  }

  //------------------------------------------------------------------
  public TypeClass [] getListTypeClass() {
    return listTypeClass;
  }

}
