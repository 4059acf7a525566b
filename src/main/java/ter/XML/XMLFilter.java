package ter.XML;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtre n'affichant que les repertoires et les fichiers XML.
 */


public class XMLFilter extends FileFilter
{

    /*  Return true if this file should be shown in the directory pane, false if
     * it shouldn't.
     */
    public boolean accept(File f)
    {
      if(f.isDirectory() || f.getName().endsWith("xml") || f.getName().endsWith("XML") )
        return true;
      return false;
    }

    //Return the description of this Filter
     public String getDescription()
     {
       return "Just XML file (*.xml)";
     }



}
