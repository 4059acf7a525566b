package ter.XML;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Class permettant la transformation d'un fichier XML a l'aide d'une feuille de style XSL.
 */

public class TransformFile
{



    /** Utilise le parser pour lire le fichier XML puis lui applique la feuille XSL,
      * le resultat etant ecrit dans le fichier de sortie. Retourne false en cas de probleme.
      */
    public static boolean transform(File fileXML,File fileOUT,File fileXSL)
                                      throws Exception    {
            //Get a DOM object
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            try {
                    // pas de resolution des entites externes
                    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    dbf.setExpandEntityReferences(false);
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    Document doc = db.parse(fileXML); // on parse le fichier XML
                    
                    if (doc != null)
                        {
                        FileInputStream stylesheet = new FileInputStream(fileXSL);
                        
                        
                        DOMSource xmlSource= new DOMSource(doc);
                        
                        TransformerFactory tf = TransformerFactory.newInstance();
                        try {
                            Transformer transformer = tf.newTransformer(new StreamSource(stylesheet));
                            transformer.transform( xmlSource, new StreamResult(fileOUT));
                        } finally {
                            stylesheet.close();
                        }
                        }
                        return true;   
            }
            catch (org.xml.sax.SAXException e){
            System.err.println("ERROR 1");
            JOptionPane.showMessageDialog(null, "Your xml file seems to be corrupted");
            return false;
            }

            catch(Exception e){
            System.err.println("ERROR 2");
            JOptionPane.showMessageDialog(null, "Your xsl file seems to be corrupted");
            return false;
            }   
            }
}
