package ter.XML;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import ter.API.ClassifierAnalyser;
import ter.API.ConstructorAnalyser;
import ter.API.FieldAnalyser;
import ter.API.MethodAnalyser;

/** Sauvegarde en XML de la description d'une classe analysee.
 * @see XMLFilter */
public class SaveFileXML {

    private static String newline = System.getProperty("line.separator");
    
     
    /** Utilitaire ecriture en XML d'une ArrayList
     * @param bfwriter, un BufferedWriter ouvert en ecriture
     * @param list, liste a "factoriser" en XML
     * @param bool, true: description classique en XML , false: description vide EMPTY
     */
    public static void writeElements(BufferedWriter bfwriter, ArrayList list, boolean bool)
    {
        try{
            if(bool){
             Iterator i=list.iterator();
             while(i.hasNext())
             {
                bfwriter.write(((String)i.next()).trim());
                bfwriter.write(System.getProperty("line.separator"));
             } 
            }
            else{
                bfwriter.write("EMPTY");
                bfwriter.write(System.getProperty("line.separator"));  
            }
         }
           
        
        catch(Exception e){}
    }

    
    public static void save (File file,ClassifierAnalyser cl) {
        

        /* Class */
        
        String name= cl.toString();
        ArrayList listName = new ArrayList();
        listName.add(name);
        if(cl.getClassAnalysed().getPackage()!=null)
        {listName.add(cl.getClassAnalysed().getPackage().toString());}
        /* Constructeur */
        ConstructorAnalyser[] cons = cl.getConstructor();
        ArrayList constructorList=new ArrayList();
       	for (int i=0; i<cons.length; i++)
	{
            constructorList.add(cons[i].getFullName());
	}
        /* Field */
        FieldAnalyser[] field = cl.getField();
        ArrayList fieldList = new ArrayList();
        ArrayList fieldStaticList = new ArrayList();
        for (int i=0; i<field.length; i++)
	{
            if (!(field[i].isStatic())) {
                fieldList.add(field[i].getFullName()); 
            }
            else{
                fieldStaticList.add(field[i].getFullName());
            }            
	}
        
         /* Methode */
        MethodAnalyser[] method = cl.getMethod();
        ArrayList methodList = new ArrayList();
        ArrayList methodStaticList = new ArrayList();
        ArrayList methodGet = new ArrayList();
        ArrayList methodSet = new ArrayList();
        
        for (int i=0; i<method.length; i++)
	{
           
            if (method[i].isStatic()) {
                methodStaticList.add(method[i].getFullName());
            }
            else{
              if(method[i].isGetter())
               { methodGet.add(method[i].getFullName());
               }
                     
               else if(method[i].isSetter()){
                methodSet.add(method[i].getFullName());}
                
               else{methodList.add(method[i].getFullName());}  
           }
        }
  
          /* Classe Internes */
        
        Class[] classes = cl.getInternalClasses();
        ArrayList tmp = cl.getAnonymousInternalClasses();
        ArrayList classList = new ArrayList();
         
        for (int i=0; i<classes.length; i++)
	{
             classList.add(ClassifierAnalyser.modifierToString(classes[i]) + " " + ClassifierAnalyser.nameInternalClass(classes[i]));
	}
        for (int i=0; i<tmp.size(); i++)
	{
            classList.add(ClassifierAnalyser.modifierToString((Class)tmp.get(i)) + " " + ((Class)tmp.get(i)).getName());
	}  
        /*-----creation de fichier*/
        
    JFileChooser fileChooser = new JFileChooser();
    fileChooser.setFileFilter(new XMLFilter());
    fileChooser.setAcceptAllFileFilterUsed(false);
    fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
    
    int choix = 12345;
    /*act==1 -> le fichier existe et on demande une confirmation*/
    int act = 1;
    
    while(act == 1)
    {
        choix = fileChooser.showSaveDialog(null);
        if(choix != JFileChooser.APPROVE_OPTION)
            break;
        file = fileChooser.getSelectedFile();
        if( !file.getName().endsWith(".xml") )
            file = new File(file.getAbsolutePath() +".xml");
        if(!file.exists())
            break;
        act = JOptionPane.showConfirmDialog(null,file.toString() +" exists.  Overwrite?"
                                       ,"Save the File"
                                       ,JOptionPane.YES_NO_OPTION);
        if(act == JOptionPane.YES_OPTION)
          break;
    }

    if(choix == JFileChooser.CANCEL_OPTION)
        return;
    // fermeture de la confirmation sans reponse : pas d'ecrasement
    if(act == JOptionPane.CLOSED_OPTION)
        return;
    if(file == null)
        return;

       
     try {
         
        BufferedWriter bfwriter = new BufferedWriter(new FileWriter(file));
        bfwriter.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>" + newline + newline + "<document>" + newline);
         /** Nom de la CLASse **/
        bfwriter.write("<class-name>" + newline);
        writeElements(bfwriter,listName,true);
        bfwriter.write("</class-name>" + newline);
         /**champs d'instance**/
        bfwriter.write("<instance-fields>" + newline);
        writeElements(bfwriter,fieldList,true);
        bfwriter.write("</instance-fields>" + newline);
        /** champs de classe**/
        bfwriter.write("<static-fields>" + newline);
        writeElements(bfwriter,fieldStaticList,true);
        bfwriter.write("</static-fields>" + newline);
        /**constructeur**/
        bfwriter.write("<constructors>" + newline);
        writeElements(bfwriter,constructorList,true);
        bfwriter.write("</constructors>" + newline);
        /** Methode d'instance**/
        bfwriter.write("<instance-methods>" + newline);
        writeElements(bfwriter,methodList,true); 
        bfwriter.write("</instance-methods>" + newline);
        /**Methode de classe **/
        bfwriter.write("<static-methods>" + newline);
        writeElements(bfwriter,methodStaticList,true);
        bfwriter.write("</static-methods>" + newline);
        /**Getter **/
        bfwriter.write("<getter-methods>" + newline);
        writeElements(bfwriter,methodGet,true);
        bfwriter.write("</getter-methods>" + newline);
        bfwriter.write("<setter-methods>" + newline);
        writeElements(bfwriter,methodSet,true);
        bfwriter.write("</setter-methods>" + newline);
        /**classes internes **/
        bfwriter.write("<internal-classes>" + newline);
        writeElements(bfwriter,classList,true);
        bfwriter.write("</internal-classes>" + newline);
        
        bfwriter.write("</document>");
	bfwriter.close();
     } catch (Exception e) {} 
    }
}
