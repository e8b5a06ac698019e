// A small replacement of the outside installer library's dialogs (oracle.sysman.oii.oiif.oiifj)
// for this project: the modal dialog that lists the root scripts to run; OK closes it.
package oracle.sysman.oii.oiif.oiifj;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;

public class OiifjRootShDlg extends JDialog {
  private static final long serialVersionUID = 1L;

  public OiifjRootShDlg(Frame owner, List<OiifmIRootShInfo> scripts) {
    super(owner, "Execute Configuration Scripts", true);
    StringBuffer text = new StringBuffer();
    int i = 0;
    for (OiifmIRootShInfo script : scripts) {
      text.append(++i).append(". ").append(script.getRootShLocation());
      String[] nodes = script.getNodeList();
      if (nodes != null && nodes.length > 0) {
        text.append("  ").append(Arrays.asList(nodes));
      }
      text.append("\n");
    }
    JTextArea list = new JTextArea(text.toString());
    list.setEditable(false);
    JButton ok = new JButton("OK");
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    ((JComponent) getContentPane()).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    JPanel buttons = new JPanel();
    buttons.add(ok);
    getContentPane().add(new JLabel("Run the following scripts as the root user, then click OK."),
      BorderLayout.NORTH);
    getContentPane().add(list, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(owner);
  }

  public void doModal() {
    setVisible(true);
  }
}
